/*
 * Draws one row per entry of SLOTS, stacked downward from a fixed point 78 pixels above the bottom
 * and 106 from the right edge. Each row holds the slot's stack icon, its overlay and a number
 * coloured by durabilityColor. A row whose stack is empty is skipped but keeps its place, so the
 * rows below it do not move up. A stack that fails method_7963 shows a grey dash instead of a
 * number.
 */
package com.fenvono.module.hud;

import com.fenvono.module.Category;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_332;

public class ArmorStatus extends com.fenvono.module.Module {

    /**
     * The order here sets the top-to-bottom row order, because row i is drawn at baseY + i *
     * ROW_H.
     */
    private static final class_1304[] SLOTS = {
        class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166
    };
    private static final String[] LABELS  = { "Helm", "Chest", "Legs", "Boots" };
    private static final int      ROW_H   = 18;

    public ArmorStatus() {
        super("Armor Status", "Shows equipped armor durability.", Category.HUD);
    }

    @Override public void onEnable()  {}
    @Override public void onDisable() {}

    @Override public boolean isDraggable() { return true; }

    @Override public int getHudDefaultX()  { return mc.method_22683().method_4486() - 106; }
    @Override public int getHudDefaultY()  { return mc.method_22683().method_4502() - 78; }
    @Override public int getHudWidth()     { return 106; }
    /**
     * Four rows of 18 pixels plus 2 gives 74.
     */
    @Override public int getHudHeight()    { return ROW_H * SLOTS.length + 2; }

    @Override
    public void onHudRender(class_332 context, float tickDelta) {
        if (mc.field_1724 == null) return;

        int screenW = mc.method_22683().method_4486();
        int screenH = mc.method_22683().method_4502();
        // Anchored to the bottom-right corner
        int baseY  = screenH - 78;
        int x      = screenW - 106;

        for (int i = 0; i < SLOTS.length; i++) {
            class_1799 stack = mc.field_1724.method_6118(SLOTS[i]);
            // An empty slot is skipped before rowY is computed, so its row is left blank rather
            // than filled by the next slot.
            if (stack.method_7960()) continue;

            int rowY = baseY + i * ROW_H;
            int color = 0xFFaaaaaa;
            String durText = "—";

            if (stack.method_7963()) {
                // This is the share remaining. With method_7936 = 240 and method_7919 = 60,
                // fraction is 1 - 0.25 = 0.75 and the text reads 180.
                float fraction = 1f - (float) stack.method_7919() / stack.method_7936();
                color   = durabilityColor(fraction);
                durText = String.valueOf(stack.method_7936() - stack.method_7919());
            }

            // Draw the item icon first (16×16), then the durability
            context.method_51427(stack, x, rowY - 2);
            context.method_51431(mc.field_1772, stack, x, rowY - 2);
            context.method_51433(mc.field_1772, durText, x + 22, rowY + 2, color, false);
        }
    }

    private int durabilityColor(float pct) {
        // The value is clamped to 0..1 and then falls into one of two halves. From 0.5 to 1, red
        // moves from 255 toward 0x50 while green stays at 0xD2. Below 0.5, red stays at 0xFF and
        // green rises from 0x46. At 0.75, t = 0.5 gives r = 167 and g = 210.
        pct = Math.max(0f, Math.min(1f, pct));
        int r, g, b = 0x37;
        if (pct >= 0.5f) {
            float t = (pct - 0.5f) * 2f;
            r = (int)(255 * (1 - t) + 0x50 * t);
            g = 0xD2;
        } else {
            float t = pct * 2f;
            r = 0xFF;
            g = (int)(0x46 + 0x8c * t);
        }
        // Packs the channels as opaque ARGB, with 0xFF in the top byte.
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }
}
