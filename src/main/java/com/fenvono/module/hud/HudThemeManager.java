/*
 * Holds the single shared active theme and advances it, saving config after each change.
 */
package com.fenvono.module.hud;

import com.fenvono.config.ConfigManager;

public final class HudThemeManager {

    private HudThemeManager() {}

    // Default to the Nyxa gold theme.
    public static HudTheme current = HudTheme.NYXA;

    public static void next() {
        current = current.next();
        ConfigManager.save();
    }
}
