// Stand-in for Minecraft's Entity: position, velocity, rotation and sprinting.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    private final UUID uuid = UUID.randomUUID();
    protected double x, y, z;
    private class_243 velocity = new class_243(0, 0, 0);
    private float yaw, pitch;
    private boolean sprinting;
    protected boolean touchingWater;

    /**
     * Only stores the coordinates, while Minecraft's setPosition also moves the entity's bounding
     * box.
     */
    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_243 getPos() { return new class_243(x, y, z); }
    public UUID method_5667() { return uuid; }
    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public class_243 method_18798() { return velocity; }
    public void setVelocity(class_243 velocity) { this.velocity = velocity; }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public void method_36457(float pitch) { this.pitch = pitch; }
    public boolean method_5624() { return sprinting; }
    public void method_5728(boolean sprinting) { this.sprinting = sprinting; }
    public boolean method_5799() { return touchingWater; }

    /** Mouse look: 0.15 degrees a unit, pitch kept within -90 to 90. */
    public void method_5872(double cursorDeltaX, double cursorDeltaY) {
        method_36457(Math.max(-90f, Math.min(90f, pitch + (float) cursorDeltaY * 0.15f)));
        method_36456(yaw + (float) cursorDeltaX * 0.15f);
    }
}
