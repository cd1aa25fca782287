/*
 * Registers the C-key zoom binding and holds zoom state in public static volatile fields: whether
 * zooming, a target field of view, and smoothed and normal values, with MIN_FOV and MAX_FOV
 * constants beside them. Nothing in this class reads the key or updates these values. Disabling
 * only clears isZooming and leaves the others as they were.
 */
package com.fenvono.module.misc;

import com.fenvono.module.Category;
import com.fenvono.module.Module;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

public class ZoomKey extends Module {

    public static final float MIN_FOV = 2f;
    public static final float MAX_FOV = 40f;

    public static volatile boolean isZooming  = false;
    public static volatile float   targetFov  = 15f;
    public static volatile float   smoothFov  = 70f;
    public static volatile float   normalFov  = 70f;

    // Key binding — C by default
    public static class_304 zoomKey;

    public ZoomKey() {
        super("Zoom Key", "Hold C to zoom. Scroll to adjust level. Sensitivity auto-scales.", Category.MISC);
        zoomKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.nyxa-client.zoom", class_3675.class_307.field_1668, GLFW.GLFW_KEY_C, "category.nyxa-client"));
    }

    @Override public void onEnable()  { }

    @Override
    public void onDisable() {
        isZooming = false;
    }
}
