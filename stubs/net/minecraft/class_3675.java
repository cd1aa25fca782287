// Stand-in for Minecraft's InputUtil: key types and keys (type plus GLFW code).
package net.minecraft;

public class class_3675 {
    public enum class_307 {
        field_1668, field_1671, field_1672;

        public class_306 createFromCode(int code) {
            // A new key on every call, equal by its fields; the game caches one per code.
            return new class_306(this, code);
        }
    }

    public record class_306(class_307 type, int code) {
    }
}
