// Stand-in for Minecraft's DrawContext: paints fills and text into a BufferedImage, through the matrix
// stack's translate and scale and the scissor stack. Text drawn in the frame is also kept in `texts`.
package net.minecraft;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class class_332 {
    private static final Font FONT = new Font(Font.MONOSPACED, Font.PLAIN, 9);

    private final Graphics2D graphics;
    private final class_4587 matrices = new class_4587();
    private final Deque<Rectangle> scissors = new ArrayDeque<>();
    public final List<String> texts = new ArrayList<>();

    public class_332(BufferedImage image) {
        this.graphics = image.createGraphics();
        graphics.setFont(FONT);
    }

    public class_4587 method_51448() {
        return matrices;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        prepare(color);
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        // As in the game, a colour with (almost) no alpha is drawn opaque.
        if ((color & 0xFC000000) == 0) color |= 0xFF000000;
        texts.add(text);
        if (shadow) drawString(text, x + 1, y + 1, (color & 0xFCFCFC) >> 2 | (color & 0xFF000000));
        drawString(text, x, y, color);
        return x + textRenderer.method_1727(text) + (shadow ? 1 : 0);
    }

    public int method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        return method_51433(textRenderer, text, x, y, color, true);
    }

    public void method_25300(class_327 textRenderer, String text, int centerX, int y, int color) {
        method_25303(textRenderer, text, centerX - textRenderer.method_1727(text) / 2, y, color);
    }

    /** An item icon is a blank square. */
    public void method_51427(class_1799 stack, int x, int y) {
        if (!stack.method_7960()) method_25294(x, y, x + 16, y + 16, 0xFF8B8B8B);
    }

    /** The count and durability bar overlay: not drawn by the stand-in. */
    public void method_51431(class_327 textRenderer, class_1799 stack, int x, int y) {
    }

    public void method_44379(int x1, int y1, int x2, int y2) {
        Rectangle area = new Rectangle(x1, y1, x2 - x1, y2 - y1);
        scissors.push(scissors.isEmpty() ? area : area.intersection(scissors.peek()));
    }

    public void method_44380() {
        scissors.pop();
    }

    private void drawString(String text, int x, int y, int color) {
        prepare(color);
        int[] codePoints = text.codePoints().toArray();
        for (int i = 0; i < codePoints.length; i++) {
            // Each character sits in a fixed 6 px cell of a monospaced AWT font, not the game's
            // own glyphs.
            graphics.drawString(new String(codePoints, i, 1), x + 6 * i, y + 7);
        }
    }

    private void prepare(int color) {
        graphics.setTransform(new AffineTransform());
        graphics.setClip(scissors.peek());
        graphics.setTransform(matrices.peek());
        graphics.setColor(new Color(color, true));
    }
}
