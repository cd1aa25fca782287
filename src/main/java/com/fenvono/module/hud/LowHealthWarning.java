package com.fenvono.module.hud;

import com.fenvono.module.Category;

import net.minecraft.class_332;

public class LowHealthWarning extends com.fenvono.module.Module {

    private static final float HP_THRESHOLD = 8.0f;

    public LowHealthWarning() {
        super("Low Health Warning", "Pulses a red screen edge when HP is critically low.", Category.HUD);
    }

    @Override public void onEnable()  {}
    @Override public void onDisable() {}

    @Override public boolean isDraggable() { return false; }

    @Override
    public void onHudRender(class_332 ctx, float tickDelta) {
        if (mc.field_1724 == null) return;

        float hp = mc.field_1724.method_6032();
        if (hp > HP_THRESHOLD) return;

        // 0 = at the threshold, 1 = almost dead
        float danger = 1f - hp / HP_THRESHOLD;

        // Pulse effect based on system time
        float pulse = (float) Math.abs(Math.sin(System.currentTimeMillis() / 500.0));
        // Peak alpha is capped at 60% even at zero health.
        float alpha = danger * pulse * 0.6f;

        int a = (int)(alpha * 255);
        int screenW = mc.method_22683().method_4486();
        int screenH = mc.method_22683().method_4502();
        // Each strip is a quarter of the screen height; side strips start at edge so corners are
        // not drawn twice.
        int edge = (int)(screenH * 0.25f);

        // Top, bottom, left, right vignette strips
        ctx.method_25294(0, 0, screenW, edge, (a << 24) | 0xCC0000);
        ctx.method_25294(0, screenH - edge, screenW, screenH, (a << 24) | 0xCC0000);
        ctx.method_25294(0, edge, edge, screenH - edge, (a << 24) | 0xCC0000);
        ctx.method_25294(screenW - edge, edge, screenW, screenH - edge, (a << 24) | 0xCC0000);

        // Critical warning text
        if (hp <= 4f) {
            String msg = "⚠  CRITICAL HEALTH  ⚠";
            int tx = (screenW - mc.field_1772.method_1727(msg)) / 2;
            int ty = screenH / 2 - 30;
            ctx.method_25303(mc.field_1772, msg, tx, ty, ((int)(pulse * 255) << 24) | 0xFF4444);
        }
    }
}
