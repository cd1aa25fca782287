/*
 * Replaces the RotatingCubeMapRenderer render call inside the target's render method with an
 * animated backdrop. The head injection stores the draw context in nyxa$ctx on each render, and
 * the redirect draws with it, since the redirected call receives only the renderer and two floats.
 * The backdrop is drawn in layers from the wall-clock time: a black fill, a scrolling grid,
 * scanlines, a pulsing glow, corner brackets, edge lines and a tiled watermark.
 */
package com.fenvono.mixin;

import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_442;
import net.minecraft.class_766;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_442.class)
public class TitleScreenMixin {

    /**
     * Set at the head of every render and never cleared, so the redirect draws with the context of
     * the render now running.
     */
    private class_332 nyxa$ctx;

    @Inject(method = "render", at = @At("HEAD"))
    private void nyxa$captureCtx(class_332 ctx, int mx, int my, float delta, CallbackInfo ci) {
        nyxa$ctx = ctx;
    }

    @Redirect(
        method = "render",
        at = @At(value = "INVOKE",
                  target = "Lnet/minecraft/client/gui/RotatingCubeMapRenderer;render(FF)V"),
        require = 0
    )
    private void nyxa$replacePanorama(class_766 renderer, float tickDelta, float alpha) {
        class_332 ctx = nyxa$ctx;
        // Null only if the redirect runs before any render head has been captured; then nothing is
        // drawn in place of the panorama.
        if (ctx == null) return;

        class_310 mc = class_310.method_1551();
        // Sizes come from the client instance; the redirected call's own arguments are ignored.
        int w = mc.method_22683().method_4486();
        int h = mc.method_22683().method_4502();
        long t = System.currentTimeMillis();

        ctx.method_25294(0, 0, w, h, 0xFF000000);

        // Scrolling grid
        final int gridColor = 0x18FFD700;
        final int gridSpacing = 48;
        double speed = 0.012;
        // The offset grows 0.012 pixels per millisecond and wraps at the spacing: at t = 10000, X
        // is 120 % 48 = 24, and Y is 72 % 48 = 24.
        int offsetX = (int)((t * speed) % gridSpacing);
        int offsetY = (int)((t * speed * 0.6f) % gridSpacing);

        // Starting one spacing before 0 and running one spacing past the size keeps lines covering
        // both edges while the offset shifts.
        for (int x = -gridSpacing + offsetX; x < w + gridSpacing; x += gridSpacing)
            ctx.method_25294(x, 0, x + 1, h, gridColor);
        for (int y = -gridSpacing + offsetY; y < h + gridSpacing; y += gridSpacing)
            ctx.method_25294(0, y, w, y + 1, gridColor);

        // Scanlines
        for (int y = 0; y < h; y += 3)
            ctx.method_25294(0, y, w, y + 1, 0x0A000000);

        // Pulsing glow
        double pulse = 0.5 + 0.5 * Math.sin(t * 0.0008);
        int gCx = w / 2, gCy = h / 2;
        // Nine rectangles, r = 200 down to 40, stack over the centre, so the glow is densest in
        // the middle.
        for (int r = 200; r >= 40; r -= 20) {
            // The same on every pass, so each rectangle gets an alpha byte from 1 to 5 as the
            // pulse runs from 0 to 1.
            int alpha2 = (int)(pulse * 4) + 1;
            int color = (alpha2 << 24 | 0xFFD700);
            // Each rectangle is half as tall as it is wide and centred on the screen.
            ctx.method_25294(gCx - r, gCy - r / 2, gCx + r, gCy + r / 2, color);
        }

        // Corner brackets
        int bracketColor = 0xBFFFD700;
        int bSize = 40, bThick = 2, margin = 18;
        // Each corner gets an L made of a horizontal and a vertical bar, 40 pixels long and 2
        // thick, set 18 pixels in from the edges.
        ctx.method_25294(margin, margin, margin + bSize, margin + bThick, bracketColor);
        ctx.method_25294(margin, margin, margin + bThick, margin + bSize, bracketColor);
        ctx.method_25294(w - margin - bSize, margin, w - margin, margin + bThick, bracketColor);
        ctx.method_25294(w - margin - bThick, margin, w - margin, margin + bSize, bracketColor);
        ctx.method_25294(margin, h - margin - bThick, margin + bSize, h - margin, bracketColor);
        ctx.method_25294(margin, h - margin - bSize, margin + bThick, h - margin, bracketColor);
        ctx.method_25294(w - margin - bSize, h - margin - bThick, w - margin, h - margin, bracketColor);
        ctx.method_25294(w - margin - bThick, h - margin - bSize, w - margin, h - margin, bracketColor);

        // Edge lines
        ctx.method_25294(0, 0, w, 2, 0xFFFFD700);
        ctx.method_25294(0, h - 2, w, h, 0xFFFFD700);

        // Watermark — vanilla TextRenderer only
        class_327 tr = mc.field_1772;
        String wm = "NYXA CLIENT";
        // Tile width is the text width plus 60 pixels of spacing.
        int wmW = tr.method_1727(wm) + 60;
        int rowH = 60;
        // Rows continue until one full row past the height, so the bottom edge is covered.
        for (int row = 0; row * rowH < h + rowH; row++) {
            // Odd rows shift by half a tile for a staggered pattern; columns start one tile left
            // so the shifted rows still reach the left edge.
            int shift = (row % 2 == 0) ? 0 : wmW / 2;
            int wy = row * rowH;
            for (int col = -wmW + shift; col < w + wmW; col += wmW)
                ctx.method_51433(tr, wm, col, wy, 0x08FFD700, false);
        }
    }
}
