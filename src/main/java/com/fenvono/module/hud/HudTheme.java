/*
 * A fixed palette of five themes, each holding a display name and three ARGB colours: accent,
 * background and pressed background. next() steps through them in declaration order and wraps from
 * the last back to the first.
 */
package com.fenvono.module.hud;

/**
 * Built-in Nyxa HUD color themes.
 */
public enum HudTheme {
    NYXA("Nyxa Gold", 0xFFFFD700, 0xCC0B0B0B, 0xFF231900),
    OBSIDIAN("Obsidian", 0xFFE5E7EB, 0xDD08090C, 0xFF20242B),
    AMBER("Amber Glass", 0xFFFFB000, 0xAA171006, 0xFF332000),
    ICE("Ice", 0xFF8DEBFF, 0xCC081216, 0xFF102B35),
    CLEAN("Clean White", 0xFFF4F4F5, 0xCC111113, 0xFF29292E);

    private final String displayName;
    private final int accent;
    private final int background;
    private final int pressedBackground;

    HudTheme(String displayName, int accent, int background, int pressedBackground) {
        this.displayName = displayName;
        this.accent = accent;
        this.background = background;
        this.pressedBackground = pressedBackground;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getAccent() {
        return accent;
    }

    public int getBackground() {
        return background;
    }

    public int getPressedBackground() {
        return pressedBackground;
    }

    public HudTheme next() {
        HudTheme[] values = values();
        // Wraps modulo the count, so CLEAN (ordinal 4) gives (4 + 1) % 5 = 0, which is NYXA.
        // Adding or reordering constants changes this cycle.
        return values[(ordinal() + 1) % values.length];
    }
}
