// Stand-in for Minecraft's GameRenderer: camera, FOV and hurt tilt; the world itself is not rendered,
// a two-line summary of what the world renderer would use stands in its place.
package net.minecraft;

import host.Mixins;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class class_757 {
    private static final String GET_FOV = "Lnet/minecraft/class_757;method_3196(Lnet/minecraft/class_4184;FZ)D";
    private static final String TILT = "Lnet/minecraft/class_757;method_3198(Lnet/minecraft/class_4587;F)V";
    private final class_4184 camera = Mixins.create(class_4184.class);
    private float hurtTilt;

    public double method_3196(class_4184 camera, float tickDelta, boolean changingFov) {
        // This is always the plain FOV option, and changingFov is ignored. Minecraft returns 70
        // when changingFov is false and otherwise scales the option by the speed multiplier and
        // underwater effects.
        CallbackInfoReturnable<Double> cir = new CallbackInfoReturnable<>((double) class_310.method_1551().field_1690.fov.method_41753());
        Mixins.inject(this, GET_FOV, "RETURN", cir, camera, tickDelta, changingFov);
        return cir.getReturnValue();
    }

    public void method_3198(class_4587 matrices, float tickDelta) {
        CallbackInfo ci = new CallbackInfo();
        Mixins.inject(this, TILT, "HEAD", ci, matrices, tickDelta);
        if (ci.isCancelled()) return;
        float t = (class_310.method_1551().field_1724.field_6235 - tickDelta) / 10f;
        // The tilt is only recorded for the summary line and never applied to the matrices. Hurt
        // time is divided by a fixed 10 rather than the entity's max hurt time.
        if (t > 0) hurtTilt = (float) Math.sin(t * t * t * t * Math.PI) * 14f;
    }

    public void method_3192(float tickDelta, long startTime, boolean tick) {
        class_310 client = class_310.method_1551();
        class_332 context = client.frameContext;
        if (client.field_1687 != null && client.field_1724 != null) {
            renderWorld(client, context, tickDelta);
            client.field_1705.method_1753(context, tickDelta);
        }
        if (client.field_1755 != null) {
            client.field_1755.method_25394(context, (int) client.field_1729.getX(), (int) client.field_1729.getY(), tickDelta);
        }
    }

    private void renderWorld(class_310 client, class_332 context, float tickDelta) {
        class_746 player = client.field_1724;
        camera.method_19321(client.field_1687, player, false, false, tickDelta);
        double fov = method_3196(camera, tickDelta, true);
        class_4587 matrices = new class_4587();
        hurtTilt = 0;
        method_3198(matrices, tickDelta);
        String outline = client.field_1769.render(client, camera, matrices);

        int w = client.method_22683().method_4486(), h = client.method_22683().method_4502();
        context.method_25294(0, 0, w, h / 2, 0xFF7BA4DB);
        context.method_25294(0, h / 2, w, h, 0xFF4F7A34);
        class_315 options = client.field_1690;
        context.method_25300(client.field_1772, String.format("World: FOV %.1f  camera %.1f/%.1f  player %.1f/%.1f",
                fov, camera.method_19330(), camera.method_19329(), player.method_36454(), player.method_36455()), w / 2, h / 2 + 40, 0xFFFFFFFF);
        context.method_25300(client.field_1772, String.format("hurt tilt %.1f  sprinting %s  particles %s  view %d  outline %s",
                hurtTilt, player.method_5624(), options.method_42475().method_41753(), options.method_42503().method_41753(), outline),
                w / 2, h / 2 + 52, 0xFFFFFFFF);
        context.method_25300(client.field_1772, "Last broken: " + client.field_1761.lastBroken, w / 2, h / 2 + 64, 0xFFFFFFFF);
    }
}
