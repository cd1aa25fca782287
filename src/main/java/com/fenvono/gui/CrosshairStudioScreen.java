/*
 * Shows every crosshair style as a card in a centred grid of five columns, and a left click on a
 * card makes that style current. Rendering and click handling each compute the card rectangles on
 * their own from the screen width, CARD_W, CARD_H and GAP. A layout change must therefore be made
 * in both methods, or clicks will stop landing on the drawn cards. A click writes the static
 * CustomCrosshair.currentStyle and calls ConfigManager.save at once, and the render pass reads
 * that same field to highlight the selected card.
 */
package com.fenvono.gui;

import com.fenvono.config.ConfigManager;
import com.fenvono.module.visual.CrosshairSettings;
import com.fenvono.module.visual.CrosshairStyle;
import com.fenvono.module.visual.CustomCrosshair;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

/** Visual crosshair picker. Select a style by clicking its card. */
public class CrosshairStudioScreen extends class_437 {
    private static final int COLUMNS = 5;
    private static final int CARD_W = 150, CARD_H = 58;
    private static final int GAP = 8;
    /**
     * Equal to the style count, so the Math.min bound in both loops equals styles.length and each
     * style gets a card.
     */
    private static final int MAX_PREVIEWS = CrosshairStyle.values().length;

    public CrosshairStudioScreen() { super(class_2561.method_43470("Nyxa Crosshair Studio")); }
    @Override public boolean method_25421() { return false; }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        ctx.method_25294(0, 0, field_22789, field_22790, 0xD9090909);
        ctx.method_25300(field_22793, "CROSSHAIR STUDIO", field_22789 / 2, 14, 0xFFFFD700);
        ctx.method_25300(field_22793, "Select a clean PvP reticle • K to open • ESC to return", field_22789 / 2, 27, 0xFF8A8A8A);

        // Rows are rounded up from the style count, so every style gets a card: (26 + 4) / 5 = 6
        // rows.
        int rows = (MAX_PREVIEWS + COLUMNS - 1) / COLUMNS;
        // Five cards of 150 plus four gaps of 8 give 782 pixels, and startX centres that width; on
        // a window narrower than 782, startX goes negative and pushes the first column past the
        // left edge.
        int totalW = COLUMNS * CARD_W + (COLUMNS - 1) * GAP;
        int startX = (field_22789 - totalW) / 2;
        int startY = 48;

        CrosshairStyle[] styles = CrosshairStyle.values();
        for (int i = 0; i < Math.min(MAX_PREVIEWS, styles.length); i++) {
            // Cards fill rows left to right: index 7 lands in column 2, row 1, at startX + 316 and
            // startY + 66.
            int x = startX + (i % COLUMNS) * (CARD_W + GAP);
            int y = startY + (i / COLUMNS) * (CARD_H + GAP);
            CrosshairStyle style = styles[i];
            boolean selected = CustomCrosshair.currentStyle == style;
            boolean hovered = mouseX >= x && mouseX < x + CARD_W && mouseY >= y && mouseY < y + CARD_H;
            // Selection outranks hover, so the selected card keeps its own border and fill even
            // under the cursor.
            int border = selected ? 0xFFFFD700 : hovered ? 0xFF8C7210 : 0xFF282828;
            int fill = selected ? 0xFF211900 : hovered ? 0xFF171717 : 0xFF101010;
            rounded(ctx, x, y, CARD_W, CARD_H, fill);
            outline(ctx, x, y, CARD_W, CARD_H, border);
            int previewX = x + CARD_W / 2;
            int previewY = y + 25;
            CustomCrosshair.draw(ctx, previewX, previewY, style, CrosshairSettings.color);
            ctx.method_25300(field_22793, style.getDisplayName(), previewX, y + 43, selected ? 0xFFFFD700 : 0xFFD0D0D0);
            // Besides the recolouring, a bar along the bottom edge, inset 8 pixels on each side,
            // marks the selected card.
            if (selected) ctx.method_25294(x + 8, y + CARD_H - 3, x + CARD_W - 8, y + CARD_H - 1, 0xFFFFD700);
        }

        // The hint sits 14 pixels below the slot of the last row, using the rounded-up row count,
        // so a partly filled last row still clears it.
        int info = startY + rows * (CARD_H + GAP) + 14;
        ctx.method_25300(field_22793, "Click a card to select it. Customize color, size, gap and outline in ClickGUI.", field_22789 / 2, info, 0xFF777777);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Only the left button selects; other buttons go straight to the superclass.
        if (button != 0) return super.method_25402(mouseX, mouseY, button);
        int totalW = COLUMNS * CARD_W + (COLUMNS - 1) * GAP;
        int startX = (field_22789 - totalW) / 2;
        int startY = 48;
        CrosshairStyle[] styles = CrosshairStyle.values();
        for (int i = 0; i < Math.min(MAX_PREVIEWS, styles.length); i++) {
            int x = startX + (i % COLUMNS) * (CARD_W + GAP);
            int y = startY + (i / COLUMNS) * (CARD_H + GAP);
            // Same half-open test as the hover check in rendering, so a point in a gap between
            // cards belongs to no card.
            if (mouseX >= x && mouseX < x + CARD_W && mouseY >= y && mouseY < y + CARD_H) {
                CustomCrosshair.currentStyle = styles[i];
                // Saved on every selecting click, so the choice persists without a separate save
                // step.
                ConfigManager.save();
                return true;
            }
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    /**
     * Two overlapping rectangles, one inset 2 pixels horizontally and one inset 2 pixels
     * vertically, leave each 2-by-2 corner empty for a cut-corner shape.
     */
    private static void rounded(class_332 ctx, int x, int y, int w, int h, int color) {
        ctx.method_25294(x + 2, y, x + w - 2, y + h, color);
        ctx.method_25294(x, y + 2, x + w, y + h - 2, color);
    }

    /**
     * Four 1-pixel edges, each stopping 2 pixels short of the corners to match the cut corners
     * that rounded leaves.
     */
    private static void outline(class_332 ctx, int x, int y, int w, int h, int color) {
        ctx.method_25294(x + 2, y, x + w - 2, y + 1, color);
        ctx.method_25294(x + 2, y + h - 1, x + w - 2, y + h, color);
        ctx.method_25294(x, y + 2, x + 1, y + h - 2, color);
        ctx.method_25294(x + w - 1, y + 2, x + w, y + h - 2, color);
    }
}
