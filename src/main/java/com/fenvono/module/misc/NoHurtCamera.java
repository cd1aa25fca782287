/*
 * Mirrors the enabled state into a static volatile flag for the camera code to read; toggle keeps
 * the two equal and nothing is drawn.
 */
package com.fenvono.module.misc;

import com.fenvono.module.Category;
import com.fenvono.module.Module;

public class NoHurtCamera extends Module {
    // Read by GameRendererMixin to skip the hurt tilt.
    public static volatile boolean active = false;

    public NoHurtCamera() {
        super("No Hurt Camera", "Removes the camera shake when you take damage.", Category.MISC);
    }

    @Override public void onEnable()  { active = true;  }
    @Override public void onDisable() { active = false; }
}
