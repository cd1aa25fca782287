// Stand-in for Minecraft's KeyboardInput: reads the movement keys each tick.
package net.minecraft;

public class class_743 {
    public boolean pressingForward;

    public void tick(class_315 options) {
        // Only forward is read; the game also reads the other movement keys, jump and sneak.
        pressingForward = options.field_1894.method_1434();
    }
}
