/*
 * Checks ConfigManager's load and save on the config file of a started game, without joining a
 * world. loadThenSave writes raw text, loads and saves it, then parses what was saved, so each
 * test compares file contents rather than in-memory state. The tests share one game and config, so
 * each first saves or writes the state it starts from.
 */
package com.fenvono;

import com.fenvono.config.ConfigManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ConfigTest {
    @BeforeAll
    static void start() throws Exception {
        Game.start(null);
    }

    private static JsonObject loadThenSave(String config) throws Exception {
        Files.writeString(Game.configFile(), config);
        ConfigManager.load();
        ConfigManager.save();
        return Game.config();
    }

    @Test
    void missingOrEmptyFileKeepsEverySetting() throws Exception {
        // Load must neither recreate a deleted file nor change any value, and an empty file must
        // save exactly what was saved before.
        ConfigManager.save();
        String saved = Files.readString(Game.configFile());
        Files.delete(Game.configFile());
        ConfigManager.load();
        assertFalse(Files.exists(Game.configFile()));
        assertEquals(JsonParser.parseString(saved), loadThenSave(""));
    }

    @Test
    void outOfRangeValuesAreIgnoredAndCrosshairSizesClamped() throws Exception {
        ConfigManager.save();
        JsonObject before = Game.config().getAsJsonObject("settings");
        // Style 99, theme -1 and zoom FOV 41 are dropped, keeping the earlier values; thickness 7,
        // gap -2 and size 40 clamp to 3, 0 and 12.
        JsonObject after = loadThenSave("{\"settings\": {\"crosshairStyle\": 99, \"hudTheme\": -1, \"zoomTargetFov\": 41,"
                + " \"crosshairThickness\": 7, \"crosshairGap\": -2, \"crosshairSize\": 40}}").getAsJsonObject("settings");
        for (String key : List.of("crosshairStyle", "hudTheme", "zoomTargetFov")) assertEquals(before.get(key), after.get(key));
        assertEquals(3, after.get("crosshairThickness").getAsInt());
        assertEquals(0, after.get("crosshairGap").getAsInt());
        assertEquals(12, after.get("crosshairSize").getAsInt());
    }

    @Test
    void hudPositionsReplaceAllStoredPositions() throws Exception {
        // Keystrokes is stored first, then gone after loading a file naming only CPS Counter:
        // positions are replaced, not merged.
        loadThenSave("{\"hudPositions\": {\"Keystrokes\": [10, 20]}}");
        assertEquals(JsonParser.parseString("{\"CPS Counter\": [30, 40]}"),
                loadThenSave("{\"hudPositions\": {\"CPS Counter\": [30, 40]}}").get("hudPositions"));
    }

    @Test
    void everyLoadedValueIsSavedBack() throws Exception {
        JsonObject written = JsonParser.parseString("{\"modules\": {\"Keystrokes\": true, \"Zoom Key\": true},"
                + " \"settings\": {\"crosshairStyle\": 5, \"zoomTargetFov\": 8.5, \"hudTheme\": 3, \"crosshairColor\": -65536,"
                + " \"crosshairOutlineColor\": 0, \"crosshairThickness\": 2, \"crosshairSize\": 9, \"crosshairGap\": 4,"
                + " \"crosshairOutline\": false}, \"hudPositions\": {\"Keystrokes\": [12, 34]}, \"activeProfile\": \"pvp\"}").getAsJsonObject();
        JsonObject saved = loadThenSave(written.toString());
        for (String key : List.of("settings", "hudPositions", "activeProfile")) assertEquals(written.get(key), saved.get(key));
        // The modules object is checked only for the two written entries.
        assertTrue(saved.getAsJsonObject("modules").get("Keystrokes").getAsBoolean());
        assertTrue(saved.getAsJsonObject("modules").get("Zoom Key").getAsBoolean());
    }
}
