// Stand-in for Minecraft's Keyboard: F2 saves a screenshot; other keys go to the open screen, or to the
// key bindings while no screen is open.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_309 {
    private final class_310 client;

    public class_309(class_310 client) {
        this.client = client;
    }

    public void method_1466(long window, int key, int scancode, int action, int modifiers) {
        if (key == GLFW.GLFW_KEY_F2) {
            if (action == GLFW.GLFW_PRESS) client.takeScreenshot();
            return;
        }
        if (client.field_1755 != null) {
            if (action != GLFW.GLFW_RELEASE) client.field_1755.method_25404(key, scancode, modifiers);
            return;
        }
        class_3675.class_306 boundKey = class_3675.class_307.field_1668.createFromCode(key);
        class_304.method_1416(boundKey, action != GLFW.GLFW_RELEASE);
        if (action == GLFW.GLFW_PRESS) class_304.method_1420(boundKey);
    }

    public void method_1457(long window, int codePoint, int modifiers) {
        // Code points above U+FFFF are cut here, whereas Minecraft sends two surrogate chars.
        if (client.field_1755 != null) client.field_1755.method_25400((char) codePoint, modifiers);
    }
}
