/*
 * Mirrors the enabled state into a static volatile flag for the HUD code to read; toggle keeps
 * flag and state equal, and nothing is drawn here.
 */
package com.fenvono.module.visual;

import com.fenvono.module.Category;
import com.fenvono.module.Module;

public class CustomHitColor extends Module {
    // Read by InGameHudMixin to skip the red hurt overlay.
    public static volatile boolean active = false;

    public CustomHitColor() {
        super("Custom Hit Color", "Hides the red screen overlay shown when you are hit.", Category.VISUAL);
    }

    @Override public void onEnable()  { active = true;  }
    @Override public void onDisable() { active = false; }
}
