/*
 * Lists up to six active effects from method_6026 near the top-right, one 12-pixel line each. They
 * sit over a dark box sized to the line count, with a gold bar on its left. Each line joins the
 * name, a level suffix from toRoman and a time from formatTicks. A line is green when method_5573
 * is true and red otherwise. The six shown are the first six the collection yields.
 */
package com.fenvono.module.hud;

import com.fenvono.module.Category;

import java.util.Collection;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_332;

public class PotionHud extends com.fenvono.module.Module {

    public PotionHud() {
        super("Potion HUD", "Shows active potion effects with timers.", Category.HUD);
    }

    @Override public void onEnable()  {}
    @Override public void onDisable() {}

    @Override public boolean isDraggable() { return true; }

    @Override public int getHudDefaultX() { return mc.method_22683().method_4486() - 110; }
    @Override public int getHudDefaultY() { return 40; }
    @Override public int getHudWidth()    { return 106; }
    @Override public int getHudHeight()   { return 12 * 6; }   // up to 6 effects

    @Override
    public void onHudRender(class_332 ctx, float tickDelta) {
        if (mc.field_1724 == null) return;

        Collection<class_1293> effects = mc.field_1724.method_6026();
        if (effects.isEmpty()) return;

        int x = mc.method_22683().method_4486() - 110;
        int y = 40;
        int lineH = 12;
        // Capping at six rows keeps the box in step with the loop's break and with getHudHeight's
        // 72.
        int rows  = Math.min(effects.size(), 6);

        // Background
        ctx.method_25294(x - 3, y - 2, x + 106, y + rows * lineH + 2, 0x99000000);
        ctx.method_25294(x - 3, y - 2, x - 2, y + rows * lineH + 2, 0xFFFFD700);

        int row = 0;
        for (class_1293 eff : effects) {
            if (row >= 6) break;
            class_1291 type = eff.method_5579();
            String name  = type.method_5560().getString();
            int    amp   = eff.method_5578();
            // An amp of 0 adds no suffix, and amp 1 becomes II.
            String level = amp > 0 ? " " + toRoman(amp + 1) : "";
            int    ticks = eff.method_5584();
            // Under 20 ticks the time is shown as two asterisks.
            String dur   = ticks >= 20 ? formatTicks(ticks) : "**";

            String line = name + level + "  " + dur;
            int col = type.method_5573() ? 0xFF55FF55 : 0xFFFF5555;

            ctx.method_51433(mc.field_1772, line, x, y + row * lineH, col, false);
            row++;
        }
    }

    private String formatTicks(int ticks) {
        // Uses twenty ticks per second, truncated. For example, 1250 ticks is 62 s and shows as
        // 1:02, while 400 ticks shows as 0:20.
        int sec = ticks / 20;
        return sec >= 60 ? String.format("%d:%02d", sec / 60, sec % 60)
                         : String.format("0:%02d", sec);
    }

    /**
     * Only 2 to 5 become numerals. The caller passes amp + 1 only when amp > 0, so 1 never arrives
     * here.
     */
    private String toRoman(int n) {
        return switch (n) {
            // Levels above V show as their number, e.g. "10".
            case 2 -> "II"; case 3 -> "III"; case 4 -> "IV"; case 5 -> "V"; default -> String.valueOf(n);
        };
    }
}
