/*
 * Counts clicks within the last second from two public shared timestamp queues, pruning them on
 * each render. It draws both counts as right-aligned text in the top-right corner. This class only
 * removes and reads entries; adding them is left to callers.
 */
package com.fenvono.module.hud;

import com.fenvono.module.Category;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.class_332;

public class CpsCounter extends com.fenvono.module.Module {

    /**
     * Entries are compared against System.currentTimeMillis, so callers must add timestamps from
     * that same clock.
     */
    public static final Deque<Long> LEFT_CLICKS  = new ArrayDeque<>();
    public static final Deque<Long> RIGHT_CLICKS = new ArrayDeque<>();
    private static final long WINDOW_MS = 1000L;

    public CpsCounter() {
        super("CPS Counter", "Shows clicks per second on the HUD.", Category.HUD);
    }

    @Override public void onEnable()  {}
    @Override public void onDisable() {}

    @Override public boolean isDraggable() { return true; }

    @Override public int getHudDefaultX()  { return mc.method_22683().method_4486() - 96; }
    @Override public int getHudDefaultY()  { return 6; }
    @Override public int getHudWidth()     { return 92; }
    @Override public int getHudHeight()    { return 14; }

    @Override
    public void onHudRender(class_332 context, float tickDelta) {
        long now = System.currentTimeMillis();
        // Drops entries older than WINDOW_MS. A click exactly 1000 ms old still counts, since only
        // strictly greater ages are removed. Pruning happens only here, so the queues keep growing
        // while nothing renders.
        LEFT_CLICKS.removeIf(t -> now - t > WINDOW_MS);
        RIGHT_CLICKS.removeIf(t -> now - t > WINDOW_MS);

        int lCps = LEFT_CLICKS.size();
        int rCps = RIGHT_CLICKS.size();
        String text = "CPS  L:" + lCps + "  R:" + rCps;

        int screenW = mc.method_22683().method_4486();
        // Right-aligns the text so it ends 6 pixels from the screen edge, which shifts the box
        // left as the counts gain digits.
        int x = screenW - mc.field_1772.method_1727(text) - 6;
        int y = 6;

        context.method_25294(x - 3, y - 2, x + mc.field_1772.method_1727(text) + 3, y + 10, 0xAA000000);
        context.method_51433(mc.field_1772, text, x, y, 0xFFFFD700, false);
    }
}
