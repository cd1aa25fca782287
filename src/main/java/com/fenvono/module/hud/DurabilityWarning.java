/*
 * Each frame this checks the stack from method_6047 and draws nothing if it is empty or fails
 * method_7963. Otherwise, when its remaining share is at or below THRESHOLD, it draws a centred
 * pulsing orange label at y = 40. The label has a dark box and two one-pixel side bars in the same
 * pulsing colour.
 */
package com.fenvono.module.hud;

import com.fenvono.module.Category;

import net.minecraft.class_1799;
import net.minecraft.class_332;

public class DurabilityWarning extends com.fenvono.module.Module {

    private static final float THRESHOLD = 0.20f;  // flag when <20% remaining

    public DurabilityWarning() {
        super("Durability Warning", "Flashes when held item is below 20% durability.", Category.HUD);
    }

    @Override public void onEnable()  {}
    @Override public void onDisable() {}

    @Override public boolean isDraggable() { return true; }

    @Override public int getHudDefaultX()  { return mc.method_22683().method_4486() / 2 - 60; }
    @Override public int getHudDefaultY()  { return 40; }
    @Override public int getHudWidth()     { return 120; }
    @Override public int getHudHeight()    { return 14; }

    @Override
    public void onHudRender(class_332 ctx, float tickDelta) {
        if (mc.field_1724 == null) return;

        class_1799 held = mc.field_1724.method_6047();
        if (held.method_7960() || !held.method_7963()) return;

        // Example: method_7936 = 100 and method_7919 = 85 give pct 0.15. That is not above 0.20,
        // so the warning shows 15%.
        float pct = 1f - (float) held.method_7919() / held.method_7936();
        if (pct > THRESHOLD) return;

        // Pulse the warning's alpha
        float pulse = (float) Math.abs(Math.sin(System.currentTimeMillis() / 300.0));
        int alpha   = (int)(85 + pulse * 170);
        int col     = (alpha << 24) | 0xFF5500;

        // The percentage is truncated, so 0.199 shows as 19%.
        String text = "LOW DUR  " + (int)(pct * 100) + "%";
        int screenW = mc.method_22683().method_4486();
        int x = (screenW - mc.field_1772.method_1727(text)) / 2;
        int y = 40;

        ctx.method_25294(x - 4, y - 2, x + mc.field_1772.method_1727(text) + 4, y + 11, 0xBB000000);
        // The left and right bars are one pixel wide and sit on the box's outer edges.
        ctx.method_25294(x - 4, y - 2, x - 3, y + 11, col);
        ctx.method_25294(x + mc.field_1772.method_1727(text) + 3, y - 2, x + mc.field_1772.method_1727(text) + 4, y + 11, col);
        ctx.method_51433(mc.field_1772, text, x, y, col, false);
    }
}
