/*
 * Shows speed as a right-aligned gold label near the top-right. Only the field_1352 and field_1350
 * parts of the method_18798 vector go into it. The value is recomputed each frame from the current
 * vector, with no smoothing.
 */
package com.fenvono.module.hud;

import com.fenvono.module.Category;

import net.minecraft.class_243;
import net.minecraft.class_332;

public class Speedometer extends com.fenvono.module.Module {

    public Speedometer() {
        super("Speedometer", "Shows current movement speed on the HUD.", Category.HUD);
    }

    @Override public void onEnable()  {}
    @Override public void onDisable() {}

    @Override public boolean isDraggable() { return true; }

    @Override public int getHudDefaultX()  { return mc.method_22683().method_4486() - 100; }
    @Override public int getHudDefaultY()  { return 20; }
    @Override public int getHudWidth()     { return 96; }
    @Override public int getHudHeight()    { return 14; }

    @Override
    public void onHudRender(class_332 context, float tickDelta) {
        if (mc.field_1724 == null) return;

        class_243 vel = mc.field_1724.method_18798();
        // Takes the length of the two components and multiplies it by 20. For example, 0.3 and 0.4
        // give a length of 0.5, shown as 10.00 bps.
        double speed = Math.sqrt(vel.field_1352 * vel.field_1352 + vel.field_1350 * vel.field_1350) * 20.0;  // per second

        String text = String.format("SPD  %.2f bps", speed);

        int screenW = mc.method_22683().method_4486();
        // The text ends 6 pixels from the right edge, and the box follows the formatted width.
        int x = screenW - mc.field_1772.method_1727(text) - 6;
        int y = 20;

        context.method_25294(x - 3, y - 2, x + mc.field_1772.method_1727(text) + 3, y + 10, 0xAA000000);
        context.method_51433(mc.field_1772, text, x, y, 0xFFFFD700, false);
    }
}
