// Stand-in for Minecraft's KeyBinding: pressed while its key is down; wasPressed hands out each press once.
// Only bindings registered (the game options' own, and those from KeyBindingHelper) react to keys.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> REGISTERED = new ArrayList<>();

    private final class_3675.class_306 boundKey;
    private boolean field_1653;
    private int field_1661;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.boundKey = type.createFromCode(code);
    }

    public static void register(class_304 binding) {
        REGISTERED.add(binding);
    }

    public static void method_1416(class_3675.class_306 key, boolean pressed) {
        for (class_304 binding : REGISTERED) if (binding.boundKey.equals(key)) binding.field_1653 = pressed;
    }

    public static void method_1420(class_3675.class_306 key) {
        for (class_304 binding : REGISTERED) if (binding.boundKey.equals(key)) binding.field_1661++;
    }

    public static void unpressAll() {
        // Unread presses stay here, whereas Minecraft's unpressAll also zeroes them.
        for (class_304 binding : REGISTERED) binding.field_1653 = false;
    }

    public boolean method_1434() {
        return field_1653;
    }

    public boolean method_1436() {
        if (field_1661 == 0) return false;
        field_1661--;
        return true;
    }
}
