/*
 * Shows the time since startMs as a right-aligned Session label with a dark box and a gold left
 * edge. startMs is set when the object is built and reset on each enable, so disabling and then
 * enabling again restarts the count from zero.
 */
package com.fenvono.module.hud;

import com.fenvono.module.Category;

import net.minecraft.class_332;

public class SessionTimer extends com.fenvono.module.Module {

    private long startMs = System.currentTimeMillis();

    public SessionTimer() {
        super("Session Timer", "Shows time elapsed in this play session.", Category.HUD);
    }

    @Override public void onEnable()  { startMs = System.currentTimeMillis(); }
    @Override public void onDisable() {}

    @Override public boolean isDraggable() { return true; }

    @Override public int getHudDefaultX() { return mc.method_22683().method_4486() - 130; }
    @Override public int getHudDefaultY() { return 16; }
    @Override public int getHudWidth()    { return 126; }
    @Override public int getHudHeight()   { return 14; }

    @Override
    public void onHudRender(class_332 ctx, float tickDelta) {
        long elapsed = System.currentTimeMillis() - startMs;
        // Splits the milliseconds into parts. 3,725,000 ms gives h = 1, m = 2 and s = 5, shown as
        // 1h 02m 05s. Under an hour the hours part is left off, giving for example 2m 05s.
        long h = elapsed / 3_600_000L;
        long m = (elapsed % 3_600_000L) / 60_000L;
        long s = (elapsed % 60_000L)    / 1_000L;

        String timeStr = h > 0
                ? String.format("%dh %02dm %02ds", h, m, s)
                : String.format("%dm %02ds", m, s);

        String label = "Session: " + timeStr;
        int w = mc.field_1772.method_1727(label);
        int screenW = mc.method_22683().method_4486();
        // The right edge sits 4 pixels from the screen edge, and the box width follows the label.
        int x = screenW - w - 4;
        int y = 16;

        ctx.method_25294(x - 3, y - 2, x + w + 3, y + 10, 0x88000000);
        // Gold left edge accent
        ctx.method_25294(x - 3, y - 2, x - 2, y + 10, 0xFFFFD700);
        ctx.method_51433(mc.field_1772, label, x, y, 0xFFDDDDDD, false);
    }
}
