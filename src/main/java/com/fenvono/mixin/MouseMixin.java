package com.fenvono.mixin;

import com.fenvono.FenvoNoMod;
import com.fenvono.module.hud.CpsCounter;
import com.fenvono.module.misc.FreelookCamera;
import com.fenvono.module.misc.ZoomKey;

import net.minecraft.class_312;
import net.minecraft.class_746;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_312.class)
public class MouseMixin {

    @Inject(method = "onMouseButton", at = @At("HEAD"))
    private void nyxa$onMouseButton(long window, int button, int action, int mods, CallbackInfo ci) {
        // Only presses count; releases and repeats would double the click totals.
        if (action != GLFW.GLFW_PRESS) return;
        if (FenvoNoMod.moduleManager == null) return;

        long now = System.currentTimeMillis();
        if (button == GLFW.GLFW_MOUSE_BUTTON_LEFT) {
            // Timestamps are appended in milliseconds; pruning old entries is left to the counter.
            CpsCounter.LEFT_CLICKS.addLast(now);
        } else if (button == GLFW.GLFW_MOUSE_BUTTON_RIGHT) {
            CpsCounter.RIGHT_CLICKS.addLast(now);
        }
    }

    // When the user holds C and scrolls up/down, adjust the zoom level.
    @Inject(method = "onMouseScroll", at = @At("HEAD"), cancellable = true)
    private void nyxa$zoomScroll(long window, double horizontal, double vertical, CallbackInfo ci) {
        // Scrolling is only taken over while zoom is held; otherwise the game handles it normally.
        if (!ZoomKey.isZooming) return;
        // scroll up = zoom in (lower FOV), scroll down = zoom out (higher FOV)
        float next = ZoomKey.targetFov - (float)(vertical * 2.5);
        // The range is 2 to 40 degrees, and the event is cancelled so the hotbar does not also
        // scroll.
        ZoomKey.targetFov = Math.max(ZoomKey.MIN_FOV, Math.min(ZoomKey.MAX_FOV, next));
        ci.cancel();
    }

    // While freelook is held, mouse look turns the camera offsets instead of the player, at the
    // 0.15 degrees per unit changeLookDirection uses.
    @Redirect(method = "updateMouse", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/client/network/ClientPlayerEntity;changeLookDirection(DD)V"))
    private void nyxa$freelookLook(class_746 player, double cursorDeltaX, double cursorDeltaY) {
        if (FreelookCamera.holding) {
            FreelookCamera.offsetYaw   += (float) cursorDeltaX * 0.15f;
            FreelookCamera.offsetPitch += (float) cursorDeltaY * 0.15f;
        } else {
            player.method_5872(cursorDeltaX, cursorDeltaY);
        }
    }
}
