// Stand-in for Minecraft's TextRenderer: 6 px a character, 9 px high.
package net.minecraft;

public class class_327 {
    public final int field_2000 = 9;

    public int method_1727(String text) {
        // Every code point counts 6 px; the game's glyph widths vary.
        return 6 * text.codePointCount(0, text.length());
    }
}
