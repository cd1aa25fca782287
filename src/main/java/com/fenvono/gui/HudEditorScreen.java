/*
 * Lets the user move the enabled, draggable HUD-category modules with the mouse, drawing each
 * module at its stored layout position with a frame and a name label over a dotted grid. A left
 * press on an element starts a drag and records the pointer's offset inside it. Drag events then
 * write snapped, clamped positions through HudLayout.setTransient, and the release commits the
 * final position with HudLayout.set. Two presses on the same element within 400 ms reset it
 * instead of dragging, and R resets every draggable module. The fields dragging, dragOffsetX/Y,
 * lastClicked and lastClickMs carry this state across the separate press, drag and release
 * callbacks.
 */
package com.fenvono.gui;

import com.fenvono.FenvoNoMod;
import com.fenvono.config.HudLayout;
import com.fenvono.module.Category;
import com.fenvono.module.Module;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

public class HudEditorScreen extends class_437 {

    private static final int COL_IDLE     = 0x88FFD700;
    private static final int COL_HOVER    = 0xBBFFD700;
    private static final int COL_DRAG     = 0xFFFFD700;
    private static final int COL_LABEL    = 0xFFFFFFFF;
    private static final int COL_DIM      = 0x66000000;
    private static final int COL_RESET    = 0xFF555555;

    /**
     * Non-null only between a press on an element and the next release; drag events do nothing
     * while it is null.
     */
    private Module dragging = null;
    /**
     * Pointer position minus element origin at press time, so the element keeps its grab point
     * instead of jumping its corner to the cursor.
     */
    private int dragOffsetX = 0, dragOffsetY = 0;
    /**
     * Time and target of the last press that started a drag, used to detect a double-click;
     * lastClicked is cleared after a reset, so a third quick press starts a drag again.
     */
    private long lastClickMs = 0;
    private Module lastClicked = null;

    private static final int SNAP = 4; // snap grid px

    public HudEditorScreen() {
        super(class_2561.method_43470("HUD Editor"));
    }

    @Override
    public boolean method_25421() { return false; }

    @Override
    public boolean method_25422() { return false; }

    @Override
    public void method_25394(class_332 ctx, int mx, int my, float delta) {
        ctx.method_25294(0, 0, field_22789, field_22790, COL_DIM);

        drawGrid(ctx);

        if (FenvoNoMod.moduleManager != null) {
            for (Module mod : draggableModules()) {
                // Disabled modules are neither drawn nor hit-tested, so they cannot be dragged
                // here.
                if (!mod.isEnabled()) continue;
                int x = HudLayout.getX(mod);
                int y = HudLayout.getY(mod);

                // Draw the actual HUD element at its position
                mod.renderAtLayout(ctx, delta);

                // Draw selection box
                drawHandle(ctx, mod, x, y, mx, my);
            }
        }

        // Instructions
        String hint = "Drag: move  |  Double-click: reset element  |  R: reset all  |  ESC: save & close";
        // The hint bar is drawn after the elements, so it stays above any element moved to the top
        // of the screen; its bottom two rows are overdrawn as a separator line.
        ctx.method_25294(0, 0, field_22789, 16, 0xCC000000);
        ctx.method_25294(0, 14, field_22789, 16, COL_DRAG);
        ctx.method_25300(field_22793, "▶ HUD Editor", field_22789 / 2, 4, COL_DRAG);
        ctx.method_51433(field_22793, hint, 4, 4, 0xFF888888, false);
    }

    private void drawGrid(class_332 ctx) {
        int spacing = 20;
        for (int x = 0; x < field_22789; x += spacing) {
            for (int y = 0; y < field_22790; y += spacing) {
                ctx.method_25294(x, y, x + 1, y + 1, 0x22FFFFFF);
            }
        }
    }

    private void drawHandle(class_332 ctx, Module mod, int x, int y, int mx, int my) {
        // Minimum of 20 by 12, so an element reporting a tiny or zero size still has a visible
        // frame; hitTest uses the same minimums, so the frame is also the grab area.
        int w = Math.max(mod.getHudWidth(), 20);
        int h = Math.max(mod.getHudHeight(), 12);
        boolean hovering = mx >= x && mx < x + w && my >= y && my < y + h;
        boolean isDragging = dragging == mod;

        int col = isDragging ? COL_DRAG : hovering ? COL_HOVER : COL_IDLE;
        // The frame lines sit 2 pixels outside the box, leaving a 1-pixel gap between frame and
        // element.
        ctx.method_25294(x - 2, y - 2, x + w + 2, y - 1, col);
        ctx.method_25294(x - 2, y + h + 1, x + w + 2, y + h + 2, col);
        ctx.method_25294(x - 2, y - 1, x - 1, y + h + 1, col);
        ctx.method_25294(x + w + 1, y - 1, x + w + 2, y + h + 1, col);
        if (isDragging) {
            ctx.method_25294(x, y, x + w, y + h, 0x22FFD700);
        }

        // Module name label above the handle
        String label = mod.getName();
        int lw = field_22793.method_1727(label);
        // The label is centred over the box width; a label wider than the box starts left of x.
        int lx = x + (w - lw) / 2;
        int ly = y - 12;
        ctx.method_25294(lx - 2, ly - 1, lx + lw + 2, ly + 10, 0xAA000000);
        ctx.method_51433(field_22793, label, lx, ly, COL_LABEL, false);

        // Corner marker bottom-right
        ctx.method_25294(x + w - 7, y + h - 7, x + w + 2, y + h + 2, col);
    }

    @Override
    public boolean method_25402(double mx, double my, int button) {
        if (button != 0) return super.method_25402(mx, my, button);

        Module hit = hitTest((int) mx, (int) my);
        if (hit != null) {
            // Double-click reset
            long now = System.currentTimeMillis();
            // Only a second press on the same element within 400 ms counts, and the reset branch
            // does not start a drag.
            if (hit == lastClicked && now - lastClickMs < 400) {
                HudLayout.reset(hit);
                lastClicked = null;
            } else {
                lastClicked = hit;
                lastClickMs = now;
                dragging = hit;
                // The offset is measured from the stored layout position, not from any snapped
                // value.
                dragOffsetX = (int) mx - HudLayout.getX(hit);
                dragOffsetY = (int) my - HudLayout.getY(hit);
            }
            return true;
        }
        return super.method_25402(mx, my, button);
    }

    @Override
    public boolean method_25403(double mx, double my, int button, double dx, double dy) {
        if (dragging != null && button == 0) {
            int newX = snap((int) mx - dragOffsetX);
            int newY = snap((int) my - dragOffsetY);

            // Keep fully on screen
            newX = Math.max(0, Math.min(newX, field_22789  - dragging.getHudWidth()));
            // Clamping runs after snapping, so an element pushed against the right or bottom edge
            // can rest at an unsnapped position; the clamp uses the raw HUD size, not the 20-by-12
            // minimum.
            newY = Math.max(0, Math.min(newY, field_22790 - dragging.getHudHeight()));

            // Positions stay transient while the drag runs; one committing write happens on
            // release.
            HudLayout.setTransient(dragging, newX, newY);
            return true;
        }
        return super.method_25403(mx, my, button, dx, dy);
    }

    @Override
    public boolean method_25406(double mx, double my, int button) {
        if (dragging != null) {
            // Commits the last transient position; a release with no drag in progress, including
            // one after a double-click reset, writes nothing.
            HudLayout.set(dragging, HudLayout.getX(dragging), HudLayout.getY(dragging));
        }
        // A release of any button ends the drag.
        dragging = null;
        return super.method_25406(mx, my, button);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            // Escape goes to the superclass close call and returns true, so the key is not passed
            // on.
            super.method_25419();
            return true;
        }
        if (keyCode == GLFW.GLFW_KEY_R) { // R = reset all
            // Resets every draggable module, disabled ones included.
            for (Module mod : draggableModules()) HudLayout.reset(mod);
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    /**
     * Returns the last enabled match in list order, so with overlapping elements the one drawn on
     * top wins.
     */
    private Module hitTest(int mx, int my) {
        Module hit = null;
        for (Module mod : draggableModules()) {
            if (!mod.isEnabled()) continue;
            int x = HudLayout.getX(mod);
            int y = HudLayout.getY(mod);
            int w = Math.max(mod.getHudWidth(), 20);
            int h = Math.max(mod.getHudHeight(), 12);
            if (mx >= x && mx < x + w && my >= y && my < y + h) hit = mod;
        }
        return hit;
    }

    private List<Module> draggableModules() {
        List<Module> list = new ArrayList<>();
        // Before the module manager exists this returns an empty list, so hit tests and reset-all
        // do nothing.
        if (FenvoNoMod.moduleManager == null) return list;
        for (Module m : FenvoNoMod.moduleManager.getByCategory(Category.HUD)) {
            if (m.isDraggable()) list.add(m);
        }
        return list;
    }

    /**
     * Integer division rounds toward zero: 13 becomes 12, and -3 becomes 0.
     */
    private int snap(int v) { return (v / SNAP) * SNAP; }
}
