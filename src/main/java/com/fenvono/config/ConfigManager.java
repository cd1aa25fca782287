/*
 * Persists module on/off states, crosshair, zoom and HUD theme settings, HUD positions and the
 * active profile name in one pretty-printed JSON file in the Fabric config directory. load reads
 * that file into the static fields of those classes and skips any section or key that is absent.
 * save rebuilds the whole document from the same fields and overwrites the file. Both methods read
 * FenvoNoMod.moduleManager, so it must be built first; failures are logged and not rethrown.
 */
package com.fenvono.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.fenvono.FenvoNoMod;
import com.fenvono.module.Module;
import com.fenvono.module.hud.HudTheme;
import com.fenvono.module.hud.HudThemeManager;
import com.fenvono.module.misc.ZoomKey;
import com.fenvono.module.visual.CrosshairSettings;
import com.fenvono.module.visual.CrosshairStyle;
import com.fenvono.module.visual.CustomCrosshair;

import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

public class ConfigManager {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = FabricLoader.getInstance()
            .getConfigDir().resolve("nyxa-client.json");

    public static void load() {
        // A missing file leaves every setting at its in-code default, and a file that Gson parses
        // to null, such as an empty one, does the same through the check below.
        if (!Files.exists(CONFIG_PATH)) return;
        try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
            JsonObject root = GSON.fromJson(reader, JsonObject.class);
            if (root == null) return;

            if (root.has("modules")) {
                JsonObject modules = root.getAsJsonObject("modules");
                // Modules are matched by getName. Names in the file with no matching module are
                // ignored, and modules absent from the file keep their current state; toggle is
                // called only when the saved value differs from the current one.
                for (Module module : FenvoNoMod.moduleManager.getModules()) {
                    if (modules.has(module.getName())) {
                        boolean savedState = modules.get(module.getName()).getAsBoolean();
                        if (savedState != module.isEnabled()) {
                            module.toggle();
                        }
                    }
                }
            }

            if (root.has("settings")) {
                JsonObject s = root.getAsJsonObject("settings");
                if (s.has("crosshairStyle")) {
                    // Enums are stored as ordinals, so an index outside the current values array
                    // is dropped and the existing style kept; reordering the enum changes what a
                    // saved ordinal means.
                    int idx = s.get("crosshairStyle").getAsInt();
                    CrosshairStyle[] vals = CrosshairStyle.values();
                    if (idx >= 0 && idx < vals.length) {
                        CustomCrosshair.currentStyle = vals[idx];
                    }
                }
                if (s.has("zoomTargetFov")) {
                    float fov = s.get("zoomTargetFov").getAsFloat();
                    // An out-of-range FOV is ignored entirely rather than clamped, unlike the
                    // crosshair numbers below.
                    if (fov >= ZoomKey.MIN_FOV && fov <= ZoomKey.MAX_FOV) ZoomKey.targetFov = fov;
                }
                if (s.has("hudTheme")) {
                    int idx = s.get("hudTheme").getAsInt();
                    HudTheme[] themes = HudTheme.values();
                    if (idx >= 0 && idx < themes.length) HudThemeManager.current = themes[idx];
                }
                if (s.has("crosshairColor"))          CrosshairSettings.color = s.get("crosshairColor").getAsInt();
                if (s.has("crosshairOutlineColor"))   CrosshairSettings.outlineColor = s.get("crosshairOutlineColor").getAsInt();
                // Numeric crosshair settings are clamped into range rather than rejected: a saved
                // thickness of 5 loads as 3, and a size of 0 loads as 2.
                if (s.has("crosshairThickness"))      CrosshairSettings.thickness = Math.max(1, Math.min(3, s.get("crosshairThickness").getAsInt()));
                if (s.has("crosshairSize"))           CrosshairSettings.size = Math.max(2, Math.min(12, s.get("crosshairSize").getAsInt()));
                if (s.has("crosshairGap"))            CrosshairSettings.gap = Math.max(0, Math.min(8, s.get("crosshairGap").getAsInt()));
                if (s.has("crosshairOutline"))        CrosshairSettings.outline = s.get("crosshairOutline").getAsBoolean();
                // Runs once after all crosshair fields are assigned, even when none of those keys
                // were present.
                CustomCrosshair.syncSettings();
            }

            if (root.has("hudPositions")) {
                JsonObject hp = root.getAsJsonObject("hudPositions");
                Map<String, int[]> posMap = new HashMap<>();
                for (String key : hp.keySet()) {
                    JsonArray arr = hp.getAsJsonArray(key);
                    // Entries with fewer than two elements are skipped and extra elements are
                    // ignored; a value that is not an array throws, which ends the load in the
                    // catch below with activeProfile left unread.
                    if (arr.size() >= 2) {
                        posMap.put(key, new int[]{ arr.get(0).getAsInt(), arr.get(1).getAsInt() });
                    }
                }
                // loadAll replaces the whole position map, so any HUD element not listed falls
                // back to its default position.
                HudLayout.loadAll(posMap);
            }

            if (root.has("activeProfile")) {
                ProfileManager.activeProfile = root.get("activeProfile").getAsString();
            }

            FenvoNoMod.LOGGER.info("[FenvoNo] Config loaded from {}", CONFIG_PATH);

        } catch (Exception e) {
            FenvoNoMod.LOGGER.error("[FenvoNo] Failed to load config", e);
        }
    }

    public static void save() {
        try {
            JsonObject modules = new JsonObject();
            for (Module module : FenvoNoMod.moduleManager.getModules()) {
                modules.addProperty(module.getName(), module.isEnabled());
            }

            JsonObject settings = new JsonObject();
            // Every setting is written on each save, so the file carries the full key set that
            // load looks for.
            settings.addProperty("crosshairStyle",        CustomCrosshair.currentStyle.ordinal());
            settings.addProperty("zoomTargetFov",         ZoomKey.targetFov);
            settings.addProperty("hudTheme",              HudThemeManager.current.ordinal());
            settings.addProperty("crosshairColor",        CrosshairSettings.color);
            settings.addProperty("crosshairOutlineColor", CrosshairSettings.outlineColor);
            settings.addProperty("crosshairThickness",    CrosshairSettings.thickness);
            settings.addProperty("crosshairSize",         CrosshairSettings.size);
            settings.addProperty("crosshairGap",          CrosshairSettings.gap);
            settings.addProperty("crosshairOutline",      CrosshairSettings.outline);

            JsonObject hudPositions = new JsonObject();
            for (Map.Entry<String, int[]> e : HudLayout.getAll().entrySet()) {
                JsonArray arr = new JsonArray();
                // Positions are written as two-element [x, y] arrays, the shape load expects.
                arr.add(e.getValue()[0]);
                arr.add(e.getValue()[1]);
                hudPositions.add(e.getKey(), arr);
            }

            JsonObject root = new JsonObject();
            root.add("modules",      modules);
            root.add("settings",     settings);
            root.add("hudPositions", hudPositions);
            root.addProperty("activeProfile", ProfileManager.activeProfile);

            // createDirectories covers a config directory that does not exist yet; the writer then
            // truncates and rewrites the whole file.
            Files.createDirectories(CONFIG_PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
                GSON.toJson(root, writer);
            }

        } catch (Exception e) {
            FenvoNoMod.LOGGER.error("[FenvoNo] Failed to save config", e);
        }
    }
}
