// Stand-in for Minecraft's RenderLayer; LINES has the real field's type (made accessible by the access widener).
package net.minecraft;

public class class_1921 {
    public static final class_4687 field_21695 = new class_4687();

    public static final class class_4687 extends class_1921 {
    }
}
