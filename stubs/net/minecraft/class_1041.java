// Stand-in for Minecraft's Window: 854x480 at GUI scale 1, with the GLFW handle of the host's window.
package net.minecraft;

public final class class_1041 {
    private final long handle;

    public class_1041(long handle) {
        this.handle = handle;
    }

    public long method_4490() { return handle; }
    public int method_4486() { return 854; }
    public int method_4502() { return 480; }
}
