/*
 * Draws a key grid near the bottom-left corner: W on top, A S D below, then two wide mouse
 * buttons. Each key is lit while its binding from field_1690 reports method_1434. Every key goes
 * through drawKeyRect, which reads HudThemeManager.current on each call, so a theme change shows
 * on the very next frame. Each key gets a shadow, a notched fill, a border and a centred label.
 */
package com.fenvono.module.hud;

import com.fenvono.module.Category;

import net.minecraft.class_315;
import net.minecraft.class_332;

public class Keystrokes extends com.fenvono.module.Module {

    private static final int KEY_W = 16;
    private static final int GAP   = 2;

    public Keystrokes() {
        super("Keystrokes", "Displays WASD and mouse button state.", Category.HUD);
    }

    @Override public void onEnable()  {}
    @Override public void onDisable() {}

    @Override public boolean isDraggable() { return true; }

    @Override public int getHudDefaultX()  { return 6; }
    @Override public int getHudDefaultY()  { return mc.method_22683().method_4502() - 56; }
    /**
     * Three 18-pixel cells each way gives 54 by 54.
     */
    @Override public int getHudWidth()     { return (KEY_W + GAP) * 3; }
    @Override public int getHudHeight()    { return (KEY_W + GAP) * 3; }

    @Override
    public void onHudRender(class_332 context, float tickDelta) {
        if (mc.field_1724 == null) return;
        class_315 opts = mc.field_1690;

        int baseX = 6;
        // The third row ends at baseY + 36 + 16, so the keys stop 4 pixels above the bottom edge.
        int baseY = mc.method_22683().method_4502() - 56;

        // Row layout: W centered on top, A S D below
        drawKey(context, baseX + KEY_W + GAP,        baseY,              "W", opts.field_1894.method_1434());
        drawKey(context, baseX,                       baseY + KEY_W + GAP, "A", opts.field_1913.method_1434());
        drawKey(context, baseX + KEY_W + GAP,        baseY + KEY_W + GAP, "S", opts.field_1881.method_1434());
        drawKey(context, baseX + (KEY_W + GAP) * 2,  baseY + KEY_W + GAP, "D", opts.field_1849.method_1434());

        // Mouse buttons row
        int btnW = (KEY_W * 3 + GAP) / 2;
        drawKeyRect(context, baseX,          baseY + (KEY_W + GAP) * 2, btnW, KEY_W, "LMB", opts.field_1886.method_1434());
        drawKeyRect(context, baseX + btnW + GAP, baseY + (KEY_W + GAP) * 2, btnW, KEY_W, "RMB", opts.field_1904.method_1434());
    }

    private void drawKey(class_332 ctx, int x, int y, String label, boolean pressed) {
        drawKeyRect(ctx, x, y, KEY_W, KEY_W, label, pressed);
    }

    private void drawKeyRect(class_332 ctx, int x, int y, int w, int h, String label, boolean pressed) {
        var theme = HudThemeManager.current;

        // A pressed key fills and outlines in the accent and prints its text in a fixed dark
        // colour. An idle key uses the theme background, a grey border and accent-coloured text.
        int bg     = pressed ? theme.getAccent() : theme.getBackground();
        int border = pressed ? theme.getAccent() : 0xFF4A4A4A;
        int fg     = pressed ? 0xFF171000 : theme.getAccent();

        // The shadow is offset 2 pixels down and right and drawn first, so the key covers all of
        // it except the bottom and right edges.
        ctx.method_25294(x + 2, y + 2, x + w + 2, y + h + 2, 0x66000000);

        roundedFill(ctx, x, y, w, h, bg);

        // The border lines stop 2 pixels short of each corner, matching the notched shape left by
        // roundedFill.
        ctx.method_25294(x + 2, y, x + w - 2, y + 1, border);
        ctx.method_25294(x + 2, y + h - 1, x + w - 2, y + h, border);
        ctx.method_25294(x, y + 2, x + 1, y + h - 2, border);
        ctx.method_25294(x + w - 1, y + 2, x + w, y + h - 2, border);

        int lw = mc.field_1772.method_1727(label);
        int lh = mc.field_1772.field_2000;
        // The label is centred by integer halving, so an odd leftover pixel goes to the right or
        // bottom side.
        ctx.method_51433(mc.field_1772, label, x + (w - lw) / 2, y + (h - lh) / 2, fg, false);
    }

    /**
     * Three overlapping rectangles approximate rounded corners. Each corner is left with a
     * three-pixel step unfilled, and the middle rectangle fills the diagonal between the other
     * two.
     */
    private void roundedFill(class_332 ctx, int x, int y, int w, int h, int color) {
        ctx.method_25294(x + 2, y, x + w - 2, y + h, color);
        ctx.method_25294(x, y + 2, x + w, y + h - 2, color);
        ctx.method_25294(x + 1, y + 1, x + w - 1, y + h - 1, color);
    }
}
