/*
 * Exercises ProfileManager on files in the profiles folder next to the config. It covers presets
 * written once, loads that switch module states, and save, list order and delete with the fallback
 * of the active profile. The tests share one start and static ProfileManager state.
 */
package com.fenvono;

import com.fenvono.config.ProfileManager;
import com.fenvono.module.Module;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ProfilesTest {
    private static Path dir;

    @BeforeAll
    static void start() throws Exception {
        Game.start(null);
        dir = Game.configFile().resolveSibling("nyxa-client/profiles");
    }

    @Test
    void presetsAreWrittenOnFirstStartListedFirstAndNeverOverwritten() throws Exception {
        assertEquals(List.of("default", "pvp", "recording"), ProfileManager.profiles.subList(0, 3));
        String edited = "{\"modules\": {\"Speedometer\": true}}";
        // The preset is rewritten and init is run again, and the edited text must survive, so init
        // does not write over an existing preset file.
        Files.writeString(dir.resolve("recording.json"), edited);
        ProfileManager.init();
        assertEquals(edited, Files.readString(dir.resolve("recording.json")));
    }

    @Test
    void loadingPvpTurnsItsModulesOnAndUnlistedOnesOff() {
        Module coords = Game.module("Coords / FPS");
        // Coords / FPS is forced on first, so its being off afterwards proves that load turns off
        // modules the profile does not list.
        if (!coords.isEnabled()) coords.toggle();
        ProfileManager.load("pvp");
        assertEquals("pvp", ProfileManager.activeProfile);
        assertTrue(Game.module("Toggle Sprint").isEnabled());
        assertTrue(Game.module("Keystrokes").isEnabled());
        assertFalse(coords.isEnabled());
    }

    @Test
    void saveListLoadAndDeleteProfiles() throws Exception {
        // The file a.json.b.json is listed as a.json.b, so only the final .json is cut from the
        // name.
        Files.writeString(dir.resolve("a.json.b.json"), "{\"modules\": {\"Speedometer\": true}}");
        ProfileManager.load("pvp");
        ProfileManager.load("a.json.b");
        assertTrue(Game.module("Speedometer").isEnabled());
        assertFalse(Game.module("Toggle Sprint").isEnabled());
        ProfileManager.save("zeta");
        ProfileManager.save("alpha");
        assertEquals("alpha", ProfileManager.activeProfile);
        // Presets come first, then the rest in name order. Zeta was saved before alpha yet comes
        // last, and a.json.b sorts ahead of alpha since '.' is below 'l'.
        assertEquals(List.of("default", "pvp", "recording", "a.json.b", "alpha", "zeta"), ProfileManager.profiles);
        ProfileManager.load("default");
        assertFalse(Game.module("Speedometer").isEnabled());
        ProfileManager.load("zeta");
        assertTrue(Game.module("Speedometer").isEnabled());
        ProfileManager.delete("alpha");
        assertEquals("zeta", ProfileManager.activeProfile);
        // Deleting alpha, which is not active, keeps zeta; deleting the active zeta falls back to
        // default.
        ProfileManager.delete("zeta");
        assertEquals("default", ProfileManager.activeProfile);
        assertEquals(List.of("default", "pvp", "recording", "a.json.b"), ProfileManager.profiles);
    }
}
