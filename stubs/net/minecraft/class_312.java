// Stand-in for Minecraft's Mouse: buttons, drags, releases and scrolls go to the open screen; with no
// screen the buttons drive the attack and use bindings and cursor moves turn the player.
package net.minecraft;

import host.Mixins;
import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class class_312 {
    private static final String ON_BUTTON = "Lnet/minecraft/class_312;method_1601(JIII)V";
    private static final String ON_SCROLL = "Lnet/minecraft/class_312;method_1598(JDD)V";
    private static final String UPDATE = "Lnet/minecraft/class_312;method_1606()V";
    private static final String LOOK = "Lnet/minecraft/class_746;method_5872(DD)V";
    private double x, y, cursorDeltaX, cursorDeltaY;
    private int activeButton = -1;

    public double getX() { return x; }
    public double getY() { return y; }

    /**
     * The window handle is ignored here, unlike Minecraft, which drops button events from any
     * window but its own.
     */
    public void method_1601(long window, int button, int action, int mods) {
        CallbackInfo ci = new CallbackInfo();
        Mixins.inject(this, ON_BUTTON, "HEAD", ci, window, button, action, mods);
        if (ci.isCancelled()) return;
        class_437 screen = class_310.method_1551().field_1755;
        boolean press = action == GLFW.GLFW_PRESS;
        if (screen != null) {
            activeButton = press ? button : -1;
            if (press) screen.method_25402(x, y, button);
            else screen.method_25406(x, y, button);
            return;
        }
        class_3675.class_306 key = class_3675.class_307.field_1672.createFromCode(button);
        class_304.method_1416(key, press);
        if (press) class_304.method_1420(key);
    }

    /**
     * With no screen the scroll is dropped here, whereas Minecraft scrolls the hotbar.
     */
    public void method_1598(long window, double horizontal, double vertical) {
        CallbackInfo ci = new CallbackInfo();
        Mixins.inject(this, ON_SCROLL, "HEAD", ci, window, horizontal, vertical);
        if (ci.isCancelled()) return;
        class_437 screen = class_310.method_1551().field_1755;
        if (screen != null) screen.method_25401(x, y, vertical);
    }

    public void method_1600(long window, double x, double y) {
        double dx = x - this.x, dy = y - this.y;
        this.x = x;
        this.y = y;
        class_437 screen = class_310.method_1551().field_1755;
        if (screen == null) {
            cursorDeltaX += dx;
            cursorDeltaY += dy;
        } else if (activeButton != -1) {
            screen.method_25403(x, y, activeButton, dx, dy);
        }
    }

    /** Turns the player by the cursor movement since the last frame (default sensitivity: 1 unit a pixel). */
    public void method_1606() {
        class_310 client = class_310.method_1551();
        double dx = cursorDeltaX, dy = cursorDeltaY;
        cursorDeltaX = 0;
        cursorDeltaY = 0;
        class_746 player = client.field_1724;
        if (client.field_1755 != null || player == null || (dx == 0 && dy == 0)) return;
        Mixins.redirect(this, UPDATE, LOOK, () -> { player.method_5872(dx, dy); return null; }, player, dx, dy);
    }
}
