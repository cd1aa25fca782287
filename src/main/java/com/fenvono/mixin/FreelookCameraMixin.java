/*
 * Adds the yaw and pitch offsets from FreelookCamera to the camera after the target's update
 * method returns, so the view can turn away from the player's heading. While the freelook key is
 * not held, the offsets decay on each update toward zero, so the view returns to the heading.
 */
package com.fenvono.mixin;

import com.fenvono.module.misc.FreelookCamera;

import net.minecraft.class_1297;
import net.minecraft.class_1922;
import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4184.class)
public class FreelookCameraMixin {

    /**
     * Shadow of the target's method taking yaw and pitch; calls go to the target's own method, not
     * this empty body.
     */
    @Shadow protected void method_19325(float yaw, float pitch) { }

    @Inject(method = "update", at = @At("RETURN"), require = 0)
    private void nyxa$applyFreelook(class_1922 area, class_1297 focusedEntity, boolean thirdPerson,
                                    boolean inverseView, float tickDelta, CallbackInfo ci) {
        if (!FreelookCamera.active) return;
        class_4184 self = (class_4184)(Object) this;

        // When not holding, ease the offsets back to zero so the view "snaps" back.
        if (!FreelookCamera.holding) {
            // Each update keeps 82 percent: an offset of 10 degrees is about 1.4 after ten
            // updates, and it is set to zero once below 0.05.
            FreelookCamera.offsetYaw   *= 0.82f;
            FreelookCamera.offsetPitch *= 0.82f;
            if (Math.abs(FreelookCamera.offsetYaw)   < 0.05f) FreelookCamera.offsetYaw   = 0;
            if (Math.abs(FreelookCamera.offsetPitch) < 0.05f) FreelookCamera.offsetPitch = 0;
        }

        // With both offsets at zero, the camera is left as the update set it.
        if (FreelookCamera.offsetYaw == 0 && FreelookCamera.offsetPitch == 0) return;

        float newYaw   = self.method_19330()   + FreelookCamera.offsetYaw;
        // Only pitch is clamped, to the range -90 to 90; yaw is left unbounded.
        float newPitch = Math.max(-90f, Math.min(90f, self.method_19329() + FreelookCamera.offsetPitch));
        method_19325(newYaw, newPitch);
    }
}
