/*
 * Sets the player sprinting at the end of each client tick while active. It does so only when the
 * options binding field_1894 reports pressed, method_5799 and method_6101 both return false, and
 * the player value read through method_7344 exceeds 6. Each guard returns early, so the sprint
 * call runs only when every check passes.
 */
package com.fenvono.module.misc;

import com.fenvono.module.Category;
import com.fenvono.module.Module;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class ToggleSprint extends Module {
    public static volatile boolean active = false;

    public ToggleSprint() {
        super("Toggle Sprint", "Automatically sprints when moving forward.", Category.MISC);
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (!active || client.field_1724 == null) return;
            if (!client.field_1690.field_1894.method_1434()) return;
            if (client.field_1724.method_5799()) return;
            if (client.field_1724.method_6101()) return;
            if (client.field_1724.method_7344().method_7586() > 6)
                client.field_1724.method_5728(true);
        });
    }
    @Override public void onEnable()  { active = true;  }
    @Override public void onDisable() { active = false; }
}
