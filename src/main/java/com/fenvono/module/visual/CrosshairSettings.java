package com.fenvono.module.visual;

public final class CrosshairSettings {

    private CrosshairSettings() {}

    /**
     * Colours are ARGB ints, with alpha in the top byte: 0xFF is opaque and 0xDD is slightly
     * translucent.
     */
    public static int color        = 0xFFFFD700;  // gold fill
    public static int outlineColor = 0xDD080808;  // near-black outline
    public static int thickness    = 1;           // arm / vertical thickness in px
    public static int size         = 5;           // arm length in px (or radius)
    public static int gap          = 2;           // gap between centre and arm start
    public static boolean outline  = true;        // draw dark outline behind colour

    /**
     * These values must stay in step with the field initialisers above.
     */
    public static void reset() {
        color        = 0xFFFFD700;
        outlineColor = 0xDD080808;
        thickness    = 1;
        size         = 5;
        gap          = 2;
        outline      = true;
    }
}
