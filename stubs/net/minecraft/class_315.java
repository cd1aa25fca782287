// Stand-in for Minecraft's GameOptions: movement, attack and use bindings, particles, view distance, FOV.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_315 {
    public final class_304 field_1894 = key("key.forward", class_3675.class_307.field_1668, GLFW.GLFW_KEY_W);
    public final class_304 field_1913 = key("key.left", class_3675.class_307.field_1668, GLFW.GLFW_KEY_A);
    public final class_304 field_1881 = key("key.back", class_3675.class_307.field_1668, GLFW.GLFW_KEY_S);
    public final class_304 field_1849 = key("key.right", class_3675.class_307.field_1668, GLFW.GLFW_KEY_D);
    public final class_304 field_1886 = key("key.attack", class_3675.class_307.field_1672, GLFW.GLFW_MOUSE_BUTTON_LEFT);
    public final class_304 field_1904 = key("key.use", class_3675.class_307.field_1672, GLFW.GLFW_MOUSE_BUTTON_RIGHT);
    private final class_7172<class_4066> particles = new class_7172<>(class_4066.field_18197);
    private final class_7172<Integer> viewDistance = new class_7172<>(12);
    public final class_7172<Integer> fov = new class_7172<>(70);

    private static class_304 key(String name, class_3675.class_307 type, int code) {
        // All six bindings go under the gameplay category here, but Minecraft files the four
        // movement keys under the movement category.
        class_304 binding = new class_304(name, type, code, "key.categories.gameplay");
        class_304.register(binding);
        return binding;
    }

    public class_7172<class_4066> method_42475() {
        return particles;
    }

    public class_7172<Integer> method_42503() {
        return viewDistance;
    }
}
