// Stand-in for Minecraft's TitleScreen: draws the panorama and the join hint; Enter or a click joins the world.
package net.minecraft;

import host.Mixins;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class class_442 extends class_437 {
    private static final String RENDER = "Lnet/minecraft/class_442;method_25394(Lnet/minecraft/class_332;IIF)V";
    private final class_766 panorama = new class_766();

    public class_442() {
        super(class_2561.method_43470("Title"));
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        CallbackInfo ci = new CallbackInfo();
        Mixins.inject(this, RENDER, "HEAD", ci, context, mouseX, mouseY, delta);
        if (ci.isCancelled()) return;
        Mixins.redirect(this, RENDER, "Lnet/minecraft/class_766;method_3317(FF)V",
                () -> { panorama.method_3317(delta, 1f); return null; }, panorama, delta, 1f);
        context.method_25300(field_22793, "MINECRAFT 1.20.1 (stand-in)", field_22789 / 2, field_22790 / 3, 0xFFFFFFFF);
        context.method_25300(field_22793, "Press Enter or click to join the world", field_22789 / 2, field_22790 / 2, 0xFFDDDDDD);
    }

    /**
     * Enter and any click join a world directly here; Minecraft's title screen does that only
     * through its buttons.
     */
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode != 257) return false;
        field_22787.joinWorld();
        return true;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        field_22787.joinWorld();
        return true;
    }

    @Override
    public boolean method_25422() {
        return false;
    }
}
