/*
 * Lists the selectable crosshair styles, each paired with a display name. Callers can step
 * forwards or backwards through them in declaration order, wrapping around at both ends.
 */
package com.fenvono.module.visual;

public enum CrosshairStyle {
    DEFAULT      ("Clean Cross"),
    SMALL        ("Micro"),
    LARGE        ("Large Gap"),
    FAT          ("Heavy"),
    NO_GAP       ("Tight"),
    CROSS_DOT    ("Dot Cross"),
    LONG         ("Long Arms"),
    DOT_ONLY     ("Precision Dot"),
    CIRCLE       ("Ring"),
    CIRCLE_DOT   ("Ring Dot"),
    CIRCLE_CROSS ("Ring Cross"),
    SQUARE       ("Box"),
    SQUARE_DOT   ("Box Dot"),
    DIAMOND      ("Diamond"),
    DIAMOND_DOT  ("Diamond Dot"),
    BRACKETS     ("Corner"),
    BRACKET_DOT  ("Corner Dot"),
    T_SHAPE      ("Tactical T"),
    SNIPER       ("Sniper"),
    X_CROSS      ("X"),
    X_DOT        ("X Dot"),
    STAR         ("Star"),
    SCOPE        ("Scope"),
    MINIMAL      ("Minimal"),
    PIXEL_ART    ("Pixel"),
    CUSTOM       ("My Crosshair");

    private final String displayName;

    CrosshairStyle(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() { return displayName; }

    public CrosshairStyle next() {
        CrosshairStyle[] v = values();
        // Wraps from the last constant, CUSTOM, back to DEFAULT.
        return v[(ordinal() + 1) % v.length];
    }
    public CrosshairStyle prev() {
        CrosshairStyle[] v = values();
        // Adding the length before subtracting keeps the operand non-negative: from DEFAULT, (0 +
        // 26 - 1) % 26 is 25, which is CUSTOM.
        return v[(ordinal() + v.length - 1) % v.length];
    }
}
