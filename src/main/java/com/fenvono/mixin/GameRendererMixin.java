/*
 * Replaces the field of view returned by getFov with a smoothed zoom while the Zoom Key module is
 * enabled and C is held, and cancels the hurt tilt while NoHurtCamera.active is set. The zoom
 * keeps its progress in ZoomKey.smoothFov. On each call that value moves a fixed fraction toward
 * targetFov while C is held, and back toward the game's own value after release. ZoomKey.isZooming
 * is updated here and read elsewhere.
 */
package com.fenvono.mixin;

import com.fenvono.FenvoNoMod;
import com.fenvono.module.Module;
import com.fenvono.module.misc.NoHurtCamera;
import com.fenvono.module.misc.ZoomKey;

import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_757;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_757.class)
public class GameRendererMixin {

    @Inject(method = "getFov", at = @At("RETURN"), cancellable = true)
    private void nyxa$modifyFov(class_4184 camera, float tickDelta, boolean changingFov,
                                CallbackInfoReturnable<Double> cir) {
        if (FenvoNoMod.moduleManager == null) return;
        Module zoomMod = FenvoNoMod.moduleManager.getByName("Zoom Key");
        // With the module off or missing, smoothFov is kept equal to the game's value, so zooming
        // later starts from the current field of view.
        if (zoomMod == null || !zoomMod.isEnabled()) {
            ZoomKey.isZooming = false;
            ZoomKey.normalFov = (float)(double) cir.getReturnValue();
            ZoomKey.smoothFov = ZoomKey.normalFov;
            return;
        }
        float baseFov = (float)(double) cir.getReturnValue();
        // Read raw GLFW key state directly
        long window = class_310.method_1551().method_22683().method_4490();
        // Polls C straight from GLFW on every call, independent of key bindings.
        boolean holding = GLFW.glfwGetKey(window, GLFW.GLFW_KEY_C) == GLFW.GLFW_PRESS;
        ZoomKey.isZooming = holding;

        if (!holding) {
            ZoomKey.normalFov = baseFov;
            // Smoothly expand back to base FOV so there's no abrupt snap on release.
            float diff = baseFov - ZoomKey.smoothFov;
            if (Math.abs(diff) > 0.1f) {
                // Closes 20 percent of the remaining gap per call: releasing at 30 with a base of
                // 70, the first call returns 38.
                ZoomKey.smoothFov += diff * 0.20f;
                cir.setReturnValue((double) ZoomKey.smoothFov);
            } else {
                ZoomKey.smoothFov = baseFov;
            }
            return;
        }

        // Holding C — smoothly tween toward targetFov
        float diff = ZoomKey.targetFov - ZoomKey.smoothFov;
        // Moves 12 percent of the gap per call with no snapping, so the zoom speed depends on how
        // often getFov is called.
        ZoomKey.smoothFov += diff * 0.12f;
        cir.setReturnValue((double) ZoomKey.smoothFov);
    }

    @Inject(method = "tiltViewWhenHurt", at = @At("HEAD"), cancellable = true, require = 0)
    private void nyxa$noHurtCam(class_4587 matrices, float tickDelta, CallbackInfo ci) {
        // Cancelling at the head skips the whole tilt; require = 0 lets the mixin apply even if
        // this method is not found.
        if (NoHurtCamera.active) ci.cancel();
    }
}
