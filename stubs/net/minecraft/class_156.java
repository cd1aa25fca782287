// Stand-in for Minecraft's Util: only the operating-system handle, whose open() prints the URL (no browser here).
package net.minecraft;

public class class_156 {
    public static class_158 method_668() {
        return class_158.HOST;
    }

    public enum class_158 {
        HOST;

        public void method_670(String url) {
            System.out.println("Opening " + url);
        }
    }
}
