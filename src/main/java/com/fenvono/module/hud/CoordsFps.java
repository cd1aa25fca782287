/*
 * Renders two gold text lines at a fixed top-left spot: the method_24515 position components and
 * the method_47599 value. They sit over a translucent black box sized to the wider of the two
 * lines. Nothing is kept between frames, and each call rebuilds both strings.
 */
package com.fenvono.module.hud;

import com.fenvono.module.Category;

import net.minecraft.class_2338;
import net.minecraft.class_332;

public class CoordsFps extends com.fenvono.module.Module {

    public CoordsFps() {
        super("Coords / FPS", "Shows player coordinates and FPS.", Category.HUD);
    }

    @Override public void onEnable()  {}
    @Override public void onDisable() {}

    @Override public boolean isDraggable() { return true; }

    @Override public int getHudDefaultX()  { return 6; }
    @Override public int getHudDefaultY()  { return 6; }
    @Override public int getHudWidth()     { return 116; }
    @Override public int getHudHeight()    { return 22; }

    @Override
    public void onHudRender(class_332 context, float tickDelta) {
        if (mc.field_1724 == null) return;

        class_2338 pos = mc.field_1724.method_24515();
        int fps      = mc.method_47599();

        String coordStr = String.format("XYZ  %d  %d  %d", pos.method_10263(), pos.method_10264(), pos.method_10260());
        String fpsStr   = String.format("FPS  %d", fps);

        int x = 6, y = 6;
        // Line spacing is the font's field_2000 plus 2 pixels. The box bottom at y + lineH * 2 + 1
        // therefore covers both lines, with the top edge at y - 2.
        int lineH = mc.field_1772.field_2000 + 2;

        // Background
        int w = Math.max(mc.field_1772.method_1727(coordStr), mc.field_1772.method_1727(fpsStr));
        context.method_25294(x - 3, y - 2, x + w + 3, y + lineH * 2 + 1, 0xAA000000);

        context.method_51433(mc.field_1772, coordStr, x, y,         0xFFFFD700, false);
        context.method_51433(mc.field_1772, fpsStr,   x, y + lineH, 0xFFFFD700, false);
    }
}
