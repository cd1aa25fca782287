// Stand-in for Minecraft's ClientPlayerEntity: filled from the world file (host.WorldFile); like the
// game, it stops sprinting when forward is no longer held.
package net.minecraft;

public class class_746 extends class_1657 {
    public void setStats(float health, int food, int hurtTime, boolean inWater, boolean climbing) {
        this.health = health;
        this.hungerManager.foodLevel = food;
        this.field_6235 = hurtTime;
        this.touchingWater = inWater;
        this.climbing = climbing;
    }

    public void tickMovement(class_743 input) {
        // A released forward key is the only sprint stop here, unlike the game.
        if (!input.pressingForward) method_5728(false);
    }
}
