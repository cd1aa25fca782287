/*
 * Tracks whether freelook is on and whether its key binding is held, using public static volatile
 * flags plus yaw and pitch offsets. The constructor registers a V-key binding and a listener that
 * recomputes holding at the end of every client tick. Enabling and disabling zero the offsets, so
 * each session starts from the player's own view.
 */
package com.fenvono.module.misc;

import com.fenvono.module.Category;
import com.fenvono.module.Module;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

public class FreelookCamera extends Module {
    public static volatile boolean active  = false;
    public static volatile boolean holding = false;
    public static volatile float   offsetYaw   = 0, offsetPitch = 0;

    public static class_304 freelookKey;

    public FreelookCamera() {
        super("Freelook", "Hold V to look around without rotating your player.", Category.MISC);
        freelookKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.nyxa-client.freelook", class_3675.class_307.field_1668, GLFW.GLFW_KEY_V, "category.nyxa-client"));
        // MouseMixin sends mouse look into the offsets while this holds.
        ClientTickEvents.END_CLIENT_TICK.register(client -> holding = active && freelookKey.method_1434());
    }

    @Override public void onEnable()  { active = true;  offsetYaw = 0; offsetPitch = 0; }
    /**
     * Clearing holding here, and not only active, keeps the flag from staying true until the next
     * tick ends.
     */
    @Override public void onDisable() { active = false; holding = false; offsetYaw = 0; offsetPitch = 0; }
}
