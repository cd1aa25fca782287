/*
 * Looks up the local player's entry through method_1562().method_2871, using the player's
 * method_5667. It then shows that entry's method_2959 as a right-aligned PING label in the
 * top-right corner, coloured in four bands. Nothing is drawn when the player, method_1562 or the
 * entry is null.
 */
package com.fenvono.module.hud;

import com.fenvono.module.Category;

import net.minecraft.class_332;
import net.minecraft.class_640;

public class PingDisplay extends com.fenvono.module.Module {

    public PingDisplay() {
        super("Ping Display", "Shows server latency in ms.", Category.HUD);
    }

    @Override public void onEnable()  {}
    @Override public void onDisable() {}

    @Override public boolean isDraggable() { return true; }

    @Override public int getHudDefaultX() { return mc.method_22683().method_4486() - 76; }
    @Override public int getHudDefaultY() { return 6; }
    @Override public int getHudWidth()    { return 72; }
    @Override public int getHudHeight()   { return 14; }

    @Override
    public void onHudRender(class_332 ctx, float tickDelta) {
        if (mc.field_1724 == null || mc.method_1562() == null) return;

        class_640 entry = mc.method_1562().method_2871(mc.field_1724.method_5667());
        if (entry == null) return;

        // The colour bands are: below 80 green, 80 to 149 gold, 150 to 249 orange, and 250 and up
        // red. For example, 150 shows orange.
        int ping = entry.method_2959();
        String text = "PING  " + ping + "ms";

        // Colour-code latency
        int col = ping < 80  ? 0xFF55FF55
               : ping < 150 ? 0xFFFFD700
               : ping < 250 ? 0xFFFF8800
                            : 0xFFFF5555;

        int screenW = mc.method_22683().method_4486();
        // The text ends 6 pixels from the right edge, and the box width follows the text, so it
        // grows as the number gains digits.
        int x = screenW - mc.field_1772.method_1727(text) - 6;
        int y = 6;

        ctx.method_25294(x - 3, y - 2, x + mc.field_1772.method_1727(text) + 3, y + 10, 0xAA000000);
        ctx.method_51433(mc.field_1772, text, x, y, col, false);
    }
}
