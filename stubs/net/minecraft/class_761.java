// Stand-in for Minecraft's WorldRenderer: fires the world render events and records the block outline
// that would be drawn (block and colour) for the frame's world line.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;

public class class_761 {
    private static String outline = "none";

    public static void method_22983(class_4587 matrices, class_4588 vertexConsumer, class_265 shape,
                                    double offsetX, double offsetY, double offsetZ,
                                    float red, float green, float blue, float alpha, boolean colorize) {
        // This only records the shape and its RGBA colour as text, whereas Minecraft emits the
        // outline's line vertices.
        outline = String.format("%s #%02X%02X%02X%02X", shape,
                (int) (red * 255), (int) (green * 255), (int) (blue * 255), (int) (alpha * 255));
    }

    /** Returns the outline drawn this frame, or "none". */
    public String render(class_310 client, class_4184 camera, class_4587 matrices) {
        outline = "none";
        class_4597 consumers = layer -> new class_4588() { };
        WorldRenderContext context = new WorldRenderContext() {
            public class_4184 camera() { return camera; }
            public class_4587 matrixStack() { return matrices; }
            public class_4597 consumers() { return consumers; }
        };
        // Only these two Fabric events fire here; a real frame also fires start, setup, block
        // outline, translucent, last and end events.
        WorldRenderEvents.AFTER_ENTITIES.invoker().afterEntities(context);
        if (WorldRenderEvents.BEFORE_BLOCK_OUTLINE.invoker().beforeBlockOutline(context, client.field_1765)
                && client.field_1765 instanceof class_3965 hit) {
            class_2338 pos = hit.method_17777();
            class_265 shape = client.field_1687.method_8320(pos).method_26218(client.field_1687, pos);
            class_243 cam = camera.method_19326();
            if (!shape.method_1110()) method_22983(matrices, consumers.getBuffer(class_1921.field_21695), shape,
                    pos.method_10263() - cam.field_1352, pos.method_10264() - cam.field_1351, pos.method_10260() - cam.field_1350,
                    0f, 0f, 0f, 0.4f, false);
        }
        return outline;
    }
}
