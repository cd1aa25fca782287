/*
 * Only mirrors the enabled state into a static volatile flag for the HUD overlay code; both start
 * false and toggle keeps them equal.
 */
package com.fenvono.module.visual;

import com.fenvono.module.Category;
import com.fenvono.module.Module;

public class NoVignette extends Module {
    // Read by InGameHudMixin to skip the vignette overlay.
    public static volatile boolean active = false;

    public NoVignette() {
        super("No Vignette", "Hides the dark vignette around the screen edges.", Category.VISUAL);
    }

    @Override public void onEnable()  { active = true;  }
    @Override public void onDisable() { active = false; }
}
