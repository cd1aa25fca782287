/*
 * Boots the game with one module on and checks startup as a whole. It expects 20 modules, the
 * three presets, HUD text, the ClickGUI on key 344, and an update check that reads the feed named
 * by nyxa.updateUrl.
 */
package com.fenvono;

import com.fenvono.config.ProfileManager;
import com.fenvono.gui.ClickGUI;
import com.fenvono.update.UpdateChecker;

import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

class StartTest {
    @Test
    void hostStartsTheModWithModulesPresetsConfigAndUpdateCheck() throws Exception {
        System.setProperty("nyxa.updateUrl", "file:stubs/update-feed.json");
        Game.join("{\"modules\": {\"Coords / FPS\": true}}");

        assertEquals(20, FenvoNoMod.moduleManager.getModules().size());
        assertEquals(List.of("default", "pvp", "recording"), ProfileManager.profiles);
        assertTrue(Game.module("Coords / FPS").isEnabled());
        assertTrue(Game.text().contains("XYZ  0  64  0"));
        Game.key(344);
        Game.tick(1);
        assertInstanceOf(ClickGUI.class, Game.client.field_1755);
        // The check runs on its own thread, and the test waits up to 100 x 20 ms for it without
        // starting it, so join must have started it.
        for (int i = 0; i < 100 && !UpdateChecker.updateAvailable; i++) Thread.sleep(20);
        assertEquals("2.5.0", UpdateChecker.latestVersion);
    }
}
