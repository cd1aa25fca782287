/*
 * Client entry point: registers three key bindings in one shared category, builds the module
 * manager, loads profiles and then the main config, starts an asynchronous update check, and
 * installs an end-of-tick handler that opens one of three screens when its key fires. The static
 * fields are shared with the config classes, which reach the modules through moduleManager. For
 * that reason moduleManager must be assigned before ProfileManager.init and ConfigManager.load
 * run.
 */
package com.fenvono;

import com.fenvono.config.ConfigManager;
import com.fenvono.config.ProfileManager;
import com.fenvono.gui.ClickGUI;
import com.fenvono.gui.CrosshairStudioScreen;
import com.fenvono.gui.HudEditorScreen;
import com.fenvono.module.ModuleManager;
import com.fenvono.update.UpdateChecker;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FenvoNoMod implements ClientModInitializer {

    public static final String MOD_ID = "nyxa-client";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public static class_304 guiKey;
    public static class_304 hudEditorKey;
    public static class_304 crosshairStudioKey;
    public static ModuleManager moduleManager;

    @SuppressWarnings("deprecation")
    @Override
    public void onInitializeClient() {
        LOGGER.info("[FenvoNo] Initializing v2.4.2...");

        // Each binding is registered through Fabric, and the returned instance is kept in a static
        // field so the tick handler can poll it; right shift opens ClickGUI, H the HUD editor and
        // K the crosshair studio.
        guiKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.nyxa-client.gui",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_RIGHT_SHIFT,
                "category.nyxa-client"
        ));

        hudEditorKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.nyxa-client.hud-editor",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_H,
                "category.nyxa-client"
        ));

        crosshairStudioKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.nyxa-client.crosshair-studio",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_K,
                "category.nyxa-client"
        ));

        // Order matters here: writePreset fills module names only when moduleManager is non-null,
        // and ConfigManager.load iterates the modules to restore their saved enabled states.
        moduleManager = new ModuleManager();
        ProfileManager.init();
        ConfigManager.load();

        UpdateChecker.checkAsync();

        // The three checks run in fixed order on every tick, and each open is guarded by
        // field_1755 being null.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (guiKey.method_1436() && client.field_1755 == null) {
                client.method_1507(new ClickGUI());
            }
            if (hudEditorKey.method_1436() && client.field_1755 == null) {
                client.method_1507(new HudEditorScreen());
            }
            if (crosshairStudioKey.method_1436() && client.field_1755 == null) {
                client.method_1507(new CrosshairStudioScreen());
            }
        });

        LOGGER.info("[FenvoNo] Ready. {} modules loaded.", moduleManager.getModules().size());
    }
}
