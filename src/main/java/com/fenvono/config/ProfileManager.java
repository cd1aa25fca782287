/*
 * Manages named module-toggle profiles, each stored as one JSON file under nyxa-client/profiles in
 * the config directory, together with a sorted list of their names and the active name. init
 * creates the folder, writes three built-in presets if absent and lists the files. load applies a
 * profile's toggles to the modules, and save snapshots the current toggles. delete removes a file,
 * and each of these keeps activeProfile and the list in step. Profiles hold only enabled states,
 * not the settings ConfigManager stores.
 */
package com.fenvono.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.fenvono.FenvoNoMod;
import com.fenvono.module.Module;

import java.io.Reader;
import java.io.Writer;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

public class ProfileManager {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path PROFILES_DIR = FabricLoader.getInstance()
            .getConfigDir().resolve("nyxa-client").resolve("profiles");

    /**
     * ConfigManager also saves this name and restores it from the main config, so it carries
     * across restarts.
     */
    public static String activeProfile = "default";
    public static final List<String> profiles = new ArrayList<>();

    public static void init() {
        try {
            Files.createDirectories(PROFILES_DIR);
            writePresetsIfMissing();
            refreshList();
        } catch (Exception e) {
            FenvoNoMod.LOGGER.error("[FenvoNo] Failed to init profiles", e);
        }
    }

    public static void load(String name) {
        // The name is used directly as the file stem, so callers pass it without the .json suffix.
        Path path = PROFILES_DIR.resolve(name + ".json");
        if (!Files.exists(path)) {
            FenvoNoMod.LOGGER.warn("[FenvoNo] Profile not found: {}", name);
            return;
        }
        try (Reader r = Files.newBufferedReader(path)) {
            JsonObject root = GSON.fromJson(r, JsonObject.class);
            if (root == null) return;

            if (root.has("modules")) {
                JsonObject mods = root.getAsJsonObject("modules");
                // Unlike the main config load, a module missing from the profile is switched off,
                // so the profile fully defines which modules are on; a preset written with an
                // empty modules object turns every module off.
                for (Module m : FenvoNoMod.moduleManager.getModules()) {
                    if (mods.has(m.getName())) {
                        boolean want = mods.get(m.getName()).getAsBoolean();
                        if (want != m.isEnabled()) m.toggle();
                    } else if (m.isEnabled()) {
                        m.toggle();
                    }
                }
            }

            // activeProfile changes only after the read succeeds; a missing file or a parse
            // failure leaves it as it was.
            activeProfile = name;
            FenvoNoMod.LOGGER.info("[FenvoNo] Profile loaded: {}", name);

        } catch (Exception e) {
            FenvoNoMod.LOGGER.error("[FenvoNo] Failed to load profile: {}", name, e);
        }
    }

    public static void save(String name) {
        try {
            Files.createDirectories(PROFILES_DIR);
            JsonObject mods = new JsonObject();
            for (Module m : FenvoNoMod.moduleManager.getModules()) {
                mods.addProperty(m.getName(), m.isEnabled());
            }
            JsonObject root = new JsonObject();
            root.add("modules", mods);
            // savedAt is written here but never read by load.
            root.addProperty("savedAt", System.currentTimeMillis());

            try (Writer w = Files.newBufferedWriter(PROFILES_DIR.resolve(name + ".json"))) {
                GSON.toJson(root, w);
            }
            // Saving makes the name active and rebuilds the list so that a new file appears in its
            // sorted place.
            activeProfile = name;
            refreshList();
            FenvoNoMod.LOGGER.info("[FenvoNo] Profile saved: {}", name);
        } catch (Exception e) {
            FenvoNoMod.LOGGER.error("[FenvoNo] Failed to save profile: {}", name, e);
        }
    }

    public static void delete(String name) {
        try {
            Files.deleteIfExists(PROFILES_DIR.resolve(name + ".json"));
            refreshList();
            // Deleting the active profile resets the name to default, even though the default file
            // itself is not reloaded.
            if (activeProfile.equals(name)) activeProfile = "default";
        } catch (Exception e) {
            FenvoNoMod.LOGGER.error("[FenvoNo] Failed to delete profile: {}", name, e);
        }
    }

    public static void refreshList() {
        profiles.clear();
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(PROFILES_DIR, "*.json")) {
            for (Path p : ds) {
                // Only the ".json" suffix is removed, so "a.json.b.json" lists as "a.json.b".
                String n = p.getFileName().toString().replaceFirst("\\.json$", "");
                profiles.add(n);
            }
        } catch (Exception e) {
            FenvoNoMod.LOGGER.error("[FenvoNo] Failed to list profiles", e);
        }
        // Built-in presets first, in fixed order; the rest alphabetically
        List<String> order = new ArrayList<>(List.of("default", "pvp", "recording"));
        profiles.sort((a, b) -> {
            // Names that are not presets get rank 999, so they tie and fall through to
            // String.compareTo, which is case-sensitive: "Zeta" sorts before "alpha".
            int ia = order.indexOf(a), ib = order.indexOf(b);
            if (ia < 0) ia = 999;
            if (ib < 0) ib = 999;
            return ia != ib ? Integer.compare(ia, ib) : a.compareTo(b);
        });
    }

    private static void writePresetsIfMissing() {
        // Each preset lists only the modules it turns on, and writePreset records every other
        // module as false.
        writePreset("default", Map.of());
        writePreset("pvp", Map.of(
                "CPS Counter", true,
                "Keystrokes", true,
                "Toggle Sprint", true,
                "Zoom Key", true,
                "No Hurt Camera", true,
                "Armor Status", true,
                "Custom Crosshair", true
        ));
        writePreset("recording", Map.of(
                "Coords / FPS", true,
                "Session Timer", true,
                "Speedometer", true,
                "Ping Display", true
        ));
    }

    private static void writePreset(String name, Map<String, Boolean> toggles) {
        Path path = PROFILES_DIR.resolve(name + ".json");
        // Existing files are never overwritten, so edits to a preset file survive restarts.
        if (Files.exists(path)) return;
        try {
            JsonObject mods = new JsonObject();
            // If moduleManager is still null at this point, the preset is written with an empty
            // modules object, and it stays that way because the file then exists.
            if (FenvoNoMod.moduleManager != null) {
                for (Module m : FenvoNoMod.moduleManager.getModules()) {
                    mods.addProperty(m.getName(), toggles.getOrDefault(m.getName(), false));
                }
            }
            JsonObject root = new JsonObject();
            root.add("modules", mods);
            // The preset flag is written but not read by load.
            root.addProperty("preset", true);
            try (Writer w = Files.newBufferedWriter(path)) {
                GSON.toJson(root, w);
            }
        } catch (Exception e) {
            FenvoNoMod.LOGGER.error("[FenvoNo] Failed to write preset: {}", name, e);
        }
    }
}
