// Stand-in for Minecraft's InGameHud: the vignette, the crosshair, then the HUD callbacks.
package net.minecraft;

import host.Mixins;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class class_329 {
    private static final String VIGNETTE = "Lnet/minecraft/class_329;method_1735(Lnet/minecraft/class_332;Lnet/minecraft/class_1297;)V";
    private static final String CROSSHAIR = "Lnet/minecraft/class_329;method_1736(Lnet/minecraft/class_332;)V";

    public void method_1753(class_332 context, float tickDelta) {
        // The vignette is always drawn here; Minecraft draws it only with fancy graphics or
        // better.
        method_1735(context, class_310.method_1551().field_1724);
        // The crosshair is always drawn here; Minecraft skips it outside first-person view.
        method_1736(context);
        HudRenderCallback.EVENT.invoker().onHudRender(context, tickDelta);
    }

    /** Darkens the screen edges in eight steps. */
    private void method_1735(class_332 context, class_1297 entity) {
        CallbackInfo ci = new CallbackInfo();
        Mixins.inject(this, VIGNETTE, "HEAD", ci, context, entity);
        if (ci.isCancelled()) return;
        class_1041 window = class_310.method_1551().method_22683();
        int w = window.method_4486(), h = window.method_4502();
        for (int i = 0; i < 8; i++) {
            int m = i * 6, color = (8 - i) * 0x0C << 24;
            context.method_25294(m, m, w - m, m + 6, color);
            context.method_25294(m, h - m - 6, w - m, h - m, color);
            context.method_25294(m, m + 6, m + 6, h - m - 6, color);
            context.method_25294(w - m - 6, m + 6, w - m, h - m - 6, color);
        }
    }

    /** The vanilla crosshair: a white 9 px cross at the centre. */
    private void method_1736(class_332 context) {
        CallbackInfo ci = new CallbackInfo();
        Mixins.inject(this, CROSSHAIR, "HEAD", ci, context);
        if (ci.isCancelled()) return;
        class_1041 window = class_310.method_1551().method_22683();
        int x = window.method_4486() / 2, y = window.method_4502() / 2;
        context.method_25294(x - 4, y, x + 5, y + 1, 0xFFFFFFFF);
        context.method_25294(x, y - 4, x + 1, y + 5, 0xFFFFFFFF);
    }
}
