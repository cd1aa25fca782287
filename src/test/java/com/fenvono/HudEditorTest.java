/*
 * Drives the HUD position editor by input alone and reads hudPositions back from the config after
 * each step. A drag moves only the topmost element under the cursor, and its place is written on
 * release, snapped and clamped to the screen. Two clicks or key 82 clear saved places.
 */
package com.fenvono;

import com.fenvono.gui.HudEditorScreen;
import com.google.gson.JsonObject;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

class HudEditorTest {
    /**
     * Gives the module's saved entry as JSON text such as [488,196], or null when the config has
     * no hudPositions object or no entry for the module.
     */
    static String saved(String module) throws Exception {
        JsonObject positions = Game.config().getAsJsonObject("hudPositions");
        return positions == null || !positions.has(module) ? null : positions.get(module).toString();
    }

    @Test
    void dragSnapsClampsSavesOnReleaseAndResets() throws Exception {
        Game.join("{\"modules\": {\"CPS Counter\": true, \"Ping Display\": true, \"Speedometer\": true}}");
        Game.key(72);
        Game.tick(1);
        assertInstanceOf(HudEditorScreen.class, Game.client.field_1755);

        // Ping Display (72x14 at 778,6) lies over CPS Counter (92x14 at 758,6) and is later in the list.
        Game.moveMouse(790, 10);
        Game.mouse(0, true);
        Game.moveMouse(501, 203);
        assertNull(saved("Ping Display"));
        Game.mouse(0, false);
        // Ping Display was grabbed 12,4 in from its corner, so it would sit at 489,199; 488,196 is
        // what is saved.
        assertEquals("[488,196]", saved("Ping Display"));
        assertNull(saved("CPS Counter"));

        // Speedometer (96x14 at 754,20) dragged off the bottom-right corner stays on screen.
        Game.moveMouse(800, 25);
        Game.mouse(0, true);
        Game.moveMouse(2000, 2000);
        Game.mouse(0, false);
        // Clamping the 96x14 element into 854x480 gives 854-96 and 480-14.
        assertEquals("[758,466]", saved("Speedometer"));

        Game.click(500, 200);
        Game.click(500, 200);
        assertNull(saved("Ping Display"));
        assertEquals("[758,466]", saved("Speedometer"));
        Game.key(82);
        assertNull(saved("Speedometer"));
        Game.key(256);
        assertNull(Game.client.field_1755);
    }
}
