// Stand-in for Minecraft's Camera: follows the player's eyes and rotation on update.
package net.minecraft;

import host.Mixins;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class class_4184 {
    private static final String UPDATE = "Lnet/minecraft/class_4184;method_19321(Lnet/minecraft/class_1922;Lnet/minecraft/class_1297;ZZF)V";
    private class_243 pos = new class_243(0, 0, 0);
    private float yaw, pitch;

    public void method_19321(class_1922 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta) {
        class_243 feet = focusedEntity.getPos();
        // The eye height is fixed at 1.62, with no tickDelta interpolation and no third-person
        // offset, unlike Minecraft's camera.
        pos = new class_243(feet.field_1352, feet.field_1351 + 1.62, feet.field_1350);
        method_19325(focusedEntity.method_36454(), focusedEntity.method_36455());
        Mixins.inject(this, UPDATE, "RETURN", new CallbackInfo(), area, focusedEntity, thirdPerson, inverseView, tickDelta);
    }

    protected void method_19325(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public class_243 method_19326() { return pos; }
    public float method_19329() { return pitch; }
    public float method_19330() { return yaw; }
}
