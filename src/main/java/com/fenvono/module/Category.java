package com.fenvono.module;

/**
 * ClickGUI draws one tab per constant, in declaration order.
 */
public enum Category {
    /**
     * Reordering moves the tabs; the tests click tab 1 for Visual and tab 2 for Misc.
     */
    HUD   ("HUD"),
    VISUAL("Visual"),
    MISC  ("Misc");

    private final String displayName;

    Category(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() { return displayName; }
}
