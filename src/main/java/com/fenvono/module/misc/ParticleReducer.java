/*
 * Keeps the particle option at a fixed value and view distance at 10 or lower while enabled, then
 * restores the earlier values on disable. onEnable snapshots both options before applying them.
 * The tick listener then reapplies the settings each tick, so changes made in the options screen
 * are overridden until disable.
 */
package com.fenvono.module.misc;

import com.fenvono.module.Category;
import com.fenvono.module.Module;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_315;
import net.minecraft.class_4066;

public class ParticleReducer extends Module {

    private class_4066 savedParticles;
    private int savedViewDist;

    public ParticleReducer() {
        super("Particle Reducer", "Cuts particles to Minimal and caps render distance for big FPS gains.", Category.MISC);
        // Re-apply the settings every tick while enabled.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (!isEnabled() || client.field_1690 == null) return;
            applySettings(client.field_1690);
        });
    }

    @Override
    public void onEnable() {
        if (mc.field_1690 == null) return;
        // The snapshot must come before applySettings, or disabling would restore the already
        // capped values.
        savedParticles = mc.field_1690.method_42475().method_41753();
        savedViewDist  = mc.field_1690.method_42503().method_41753();
        applySettings(mc.field_1690);
    }

    @Override
    public void onDisable() {
        if (mc.field_1690 == null) return;
        mc.field_1690.method_42475().method_41748(savedParticles);
        mc.field_1690.method_42503().method_41748(savedViewDist);
    }

    private void applySettings(class_315 opts) {
        opts.method_42475().method_41748(class_4066.field_18199);
        // This only ever lowers the distance: 16 becomes 10, while 6 stays 6.
        if (opts.method_42503().method_41753() > 10)
            opts.method_42503().method_41748(10);
    }
}
