/*
 * Cancels three HUD render methods at their start: the crosshair while the Custom Crosshair module
 * is enabled, and the vignette and hurt overlays while NoVignette.active or CustomHitColor.active
 * is set.
 */
package com.fenvono.mixin;

import com.fenvono.FenvoNoMod;
import com.fenvono.module.Module;
import com.fenvono.module.visual.CustomHitColor;
import com.fenvono.module.visual.NoVignette;

import net.minecraft.class_1297;
import net.minecraft.class_329;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public class InGameHudMixin {

    @Inject(method = "renderCrosshair", at = @At("HEAD"), cancellable = true)
    private void nyxa$suppressCrosshair(class_332 context, CallbackInfo ci) {
        if (FenvoNoMod.moduleManager == null) return;
        // Looked up by name on every crosshair render; if no module has this name, the crosshair
        // is drawn as usual.
        Module mod = FenvoNoMod.moduleManager.getByName("Custom Crosshair");
        if (mod != null && mod.isEnabled()) {
            ci.cancel();
        }
    }

    /**
     * This injection and the next use require = 0 to tolerate a missing target method; the
     * crosshair injection sets no such allowance.
     */
    @Inject(method = "renderVignetteOverlay", at = @At("HEAD"), cancellable = true, require = 0)
    private void nyxa$cancelVignette(class_332 context, class_1297 entity, CallbackInfo ci) {
        if (NoVignette.active) ci.cancel();
    }

    @Inject(method = "renderHurtOverlay", at = @At("HEAD"), cancellable = true, require = 0)
    private void nyxa$cancelHurtOverlay(class_332 ctx, CallbackInfo ci) {
        if (CustomHitColor.active) ci.cancel();
    }
}
