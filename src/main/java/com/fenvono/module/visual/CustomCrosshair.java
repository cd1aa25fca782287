package com.fenvono.module.visual;

import com.fenvono.module.Category;
import com.fenvono.module.Module;

import java.util.function.BiPredicate;

import net.minecraft.class_332;

public class CustomCrosshair extends Module {

    /**
     * Not saved here; nextStyle and prevStyle change it without touching the config.
     */
    public static CrosshairStyle currentStyle = CrosshairStyle.DEFAULT;

    // Copies of CrosshairSettings the drawing uses; syncSettings refreshes them.
    private static int color = CrosshairSettings.color, outlineColor = CrosshairSettings.outlineColor;
    private static int thickness = CrosshairSettings.thickness, size = CrosshairSettings.size;
    private static int gap = CrosshairSettings.gap;
    private static boolean outline = CrosshairSettings.outline;

    public CustomCrosshair() {
        super("Custom Crosshair", "Replaces the vanilla crosshair with the chosen style.", Category.VISUAL);
    }

    @Override public void onEnable()  {}
    @Override public void onDisable() {}

    public static void nextStyle() { currentStyle = currentStyle.next(); }
    public static void prevStyle() { currentStyle = currentStyle.prev(); }

    /**
     * Until this runs, drawing uses the values CrosshairSettings held when this class was loaded.
     */
    public static void syncSettings() {
        color        = CrosshairSettings.color;
        outlineColor = CrosshairSettings.outlineColor;
        thickness    = CrosshairSettings.thickness;
        size         = CrosshairSettings.size;
        gap          = CrosshairSettings.gap;
        outline      = CrosshairSettings.outline;
    }

    @Override
    public void onHudRender(class_332 ctx, float tickDelta) {
        // Uses integer halves of the window size, so 854x480 centres on 427, 240, as
        // CustomCrosshairTest expects.
        draw(ctx, mc.method_22683().method_4486() / 2, mc.method_22683().method_4502() / 2, currentStyle, color);
    }

    /**
     * Draws the style centred on the pixel at x, y. The outline pass runs first over the whole
     * shape, so it stays behind every part, also where parts cross.
     */
    public static void draw(class_332 ctx, int x, int y, CrosshairStyle style, int color) {
        // Only style and color come from the caller; the outline settings and every size come from
        // the synced copies.
        if (outline) new Pen(ctx, x, y, outlineColor, 1).shape(style);
        new Pen(ctx, x, y, color, 0).shape(style);
    }

    /** Fills relative to the centre pixel; e grows each rectangle by 1 px for the outline pass. */
    private record Pen(class_332 ctx, int x, int y, int col, int e) {

        void shape(CrosshairStyle style) {
            int s = size, g = gap, t = thickness;
            // Only CUSTOM uses the synced values unchanged; every other style alters them or adds
            // parts, so no two styles look the same at any setting.
            switch (style) {
                // Clean Cross ignores thickness. With gap 2 and size 12, each 1 px arm covers 4 to
                // 17 px from the centre.
                case DEFAULT      -> arms(g + 1, s + 2, 1, 4);
                case SMALL        -> arms(g / 2, s / 2, t, 4);
                case LARGE        -> arms(g * 2 + 3, s, t, 4);
                case FAT          -> arms(g, s, t + 2, 4);
                case NO_GAP       -> { arms(0, s, t, 4); dot(0); }
                case CROSS_DOT    -> { arms(g + 2, s, t, 4); dot(0); }
                case LONG         -> arms(g, s * 2, t, 4);
                case DOT_ONLY     -> dot(1);
                case CIRCLE       -> ring(s);
                case CIRCLE_DOT   -> { ring(s); dot(0); }
                case CIRCLE_CROSS -> { ring(s); arms(g, s + 3, t, 4); }
                case SQUARE       -> box(s + t);
                case SQUARE_DOT   -> { box(s + t); dot(0); }
                case DIAMOND      -> diamond(s + 1);
                case DIAMOND_DOT  -> { diamond(s + 1); dot(0); }
                case BRACKETS     -> corners(s + g + t);
                case BRACKET_DOT  -> { corners(s + g + t); dot(0); }
                case T_SHAPE      -> arms(g, s, t, 3);
                case SNIPER       -> {
                    // Thin long lines with a tick across each arm and a 1 px centre.
                    arms(g, s + 4, 1, 4);
                    rect(0, 0, 1, 1);
                    // This is the middle of each 1 px arm. With gap 2 and size 5, the ticks sit 7
                    // px out and are 5 px long.
                    int o = 1 + g + (s + 4) / 2;
                    rect(o, -2, o + 1, 3);  rect(-o, -2, -o + 1, 3);
                    rect(-2, o, 3, o + 1);  rect(-2, -o, 3, -o + 1);
                }
                case X_CROSS      -> diagonals(g, g + s + t - 1);
                case X_DOT        -> { diagonals(g, g + s + t - 1); dot(0); }
                case STAR         -> { arms(g, s, t, 4); diagonals(g, g + s * 2 / 3); }
                case SCOPE        -> {
                    // Ring with short ticks pointing outward from it, and a centre dot.
                    int r = s + g + 2;
                    ring(r);
                    arms(r - 1, t + 3, 1, 4);
                    dot(0);
                }
                case MINIMAL      -> arms(g, s / 2 + 1, t, 2);
                case PIXEL_ART    -> {
                    // Square blocks of t + 1 px along the four arms, 1 px apart beyond the gap.
                    int p = t + 1;
                    block(0, 0, p);
                    // There is at least one block per arm even below size 3. Thickness 1 and gap 2
                    // give 2 px blocks covering 4 and 5 px out.
                    for (int k = 1; k <= Math.max(1, s / 3); k++) {
                        int o = g + k * (p + 1);
                        block(o, 0, p); block(-o, 0, p); block(0, o, p); block(0, -o, p);
                    }
                }
                case CUSTOM       -> arms(g, s, t, 4);    // exactly the synced gap, size, thickness
            }
        }

        void rect(int x0, int y0, int x1, int y1) {
            // x1 and y1 are exclusive, so rect(0, 0, 1, 1) is the centre pixel; e widens every
            // side by e.
            ctx.method_25294(x + x0 - e, y + y0 - e, x + x1 + e, y + y1 + e, col);
        }

        /** Arms gap px out from the centre: left and right, then down (sides 3) and up (sides 4). */
        void arms(int g, int len, int th, int sides) {
            // Division truncates toward zero, so an even thickness puts its extra pixel on the +
            // side: th 2 gives 0 to 2, th 3 gives -1 to 2.
            int lo = -(th - 1) / 2, hi = lo + th;
            rect(lo - g - len, lo, lo - g, hi);
            rect(hi + g, lo, hi + g + len, hi);
            if (sides > 2) rect(lo, hi + g, hi, hi + g + len);
            if (sides > 3) rect(lo, lo - g - len, hi, lo - g);
        }

        /** Centre square of the synced thickness, grown by ext on every side. */
        void dot(int ext) {
            int lo = -(thickness - 1) / 2;
            rect(lo - ext, lo - ext, lo + thickness + ext, lo + thickness + ext);
        }

        void block(int cx, int cy, int p) {
            rect(cx - p / 2, cy - p / 2, cx - p / 2 + p, cy - p / 2 + p);
        }

        void box(int r) {
            int t = thickness;
            // The square spans -r to r inclusive, 2r + 1 px, and each edge is thickness px thick
            // inside that span.
            rect(-r, -r, r + 1, -r + t);
            rect(-r, r + 1 - t, r + 1, r + 1);
            rect(-r, -r, -r + t, r + 1);
            rect(r + 1 - t, -r, r + 1, r + 1);
        }

        /** An L in each corner of a box of half-size r; the middle of each side stays open. */
        void corners(int r) {
            // For r 8, each leg is 5 px of the 17 px side, which leaves 7 px open in the middle.
            int t = thickness, len = r / 2 + 1;
            for (int sx = -1; sx <= 1; sx += 2) {
                for (int sy = -1; sy <= 1; sy += 2) {
                    int lx = sx < 0 ? -r : r + 1 - len, ty = sy < 0 ? -r : r + 1 - len;
                    int ex = sx < 0 ? -r : r + 1 - t,   ey = sy < 0 ? -r : r + 1 - t;
                    rect(lx, ey, lx + len, ey + t);
                    rect(ex, ty, ex + t, ty + len);
                }
            }
        }

        void ring(int r) {
            plot(r + thickness, (dx, dy) -> {
                double d = Math.hypot(dx, dy);
                // Keeps the band [r - 0.5, r - 0.5 + thickness); the plot radius r + thickness
                // reaches its outer edge.
                return d >= r - 0.5 && d < r - 0.5 + thickness;
            });
        }

        void diamond(int r) {
            plot(r, (dx, dy) -> Math.abs(dx) + Math.abs(dy) <= r && Math.abs(dx) + Math.abs(dy) > r - thickness);
        }

        /** The two diagonals, from just past from to to px out. */
        void diagonals(int from, int to) {
            plot(to, (dx, dy) -> {
                int m = Math.max(Math.abs(dx), Math.abs(dy));
                // m is the larger of |dx| and |dy|; a pixel is drawn when it lies within thickness
                // of |dx| = |dy| and from < m <= to.
                return m > from && m <= to && Math.abs(Math.abs(dx) - Math.abs(dy)) < thickness;
            });
        }

        /** One pixel for every offset within r of the centre that the test accepts. */
        void plot(int r, BiPredicate<Integer, Integer> on) {
            // Tests (2r + 1)^2 offsets every frame and makes one fill call per accepted pixel.
            for (int dx = -r; dx <= r; dx++)
                for (int dy = -r; dy <= r; dy++)
                    if (on.test(dx, dy)) rect(dx, dy, dx + 1, dy + 1);
        }
    }
}
