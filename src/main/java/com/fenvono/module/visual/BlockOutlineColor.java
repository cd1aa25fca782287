/*
 * Replaces the block selection outline with one drawn in the colour held in the static r, g, b and
 * a fields. Two Fabric world render callbacks share the active flag. The first suppresses the
 * vanilla outline. The second runs after entities are rendered, looks up the targeted block's
 * shape and draws it relative to the camera. With active false, both callbacks fall through and
 * vanilla drawing is untouched.
 */
package com.fenvono.module.visual;

import com.fenvono.module.Category;
import com.fenvono.module.Module;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_761;

public class BlockOutlineColor extends Module {

    // Outline colour — warm gold by default
    public static float r = 1.0f, g = 0.85f, b = 0.0f, a = 0.9f;

    // Whether the custom outline is currently active
    public static volatile boolean active = false;

    public BlockOutlineColor() {
        super("Block Outline", "Colours the block selection outline gold.", Category.VISUAL);

        // Cancel the vanilla outline draw and draw our own instead.
        WorldRenderEvents.BEFORE_BLOCK_OUTLINE.register((context, hit) -> {
            // Returning false from this callback cancels the vanilla outline, and true lets it
            // draw.
            if (!active) return true;
            return false;
        });

        WorldRenderEvents.AFTER_ENTITIES.register(context -> {
            if (!active) return;
            class_310 mc = class_310.method_1551();
            if (mc.field_1765 == null) return;
            if (mc.field_1765.method_17783() != class_239.class_240.field_1332) return;
            if (mc.field_1687 == null) return;

            class_3965 blockHit = (class_3965) mc.field_1765;
            class_2338 pos   = blockHit.method_17777();
            class_2680 state = mc.field_1687.method_8320(pos);
            class_265  shape = state.method_26218(mc.field_1687, pos);
            if (shape.method_1110()) return;

            class_243 camPos = context.camera().method_19326();
            // Each offset is the block coordinate minus the camera position, which places the
            // shape in camera-relative space; a block at x 100 with the camera at x 98.5 gives dx
            // 1.5.
            double dx = pos.method_10263() - camPos.field_1352;
            double dy = pos.method_10264() - camPos.field_1351;
            double dz = pos.method_10260() - camPos.field_1350;

            class_4587 matrices = context.matrixStack();
            class_4597 consumers = context.consumers();
            if (consumers == null) return;

            class_4588 vc = consumers.getBuffer(class_1921.field_21695);
            class_761.method_22983(
                matrices, vc, shape, dx, dy, dz, r, g, b, a, false);
        });
    }

    @Override public void onEnable()  { active = true;  }
    @Override public void onDisable() { active = false; }
}
