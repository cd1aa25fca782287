/*
 * Joins once with Toggle Sprint on and checks world-side modules through HUD text, pixels and the
 * config. Each test that toggles a module toggles it back, so the shared client is left as it
 * started.
 */
package com.fenvono;

import com.fenvono.module.visual.CustomHitColor;

import net.minecraft.class_4066;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class WorldModulesTest {
    @BeforeAll
    static void join() throws Exception {
        Game.join("{\"modules\": {\"Toggle Sprint\": true}}");
    }

    /**
     * Sets food, water and climbing, holds key 87 for one tick and reads whether the player
     * sprints. It then releases the key and requires sprinting to stop.
     */
    private static boolean sprintsWith(int food, boolean inWater, boolean climbing) {
        Game.client.field_1724.setStats(6, food, 7, inWater, climbing);
        Game.hold(87);
        Game.tick(1);
        boolean sprinting = Game.text().contains("sprinting true");
        Game.release(87);
        Game.tick(1);
        assertTrue(Game.text().contains("sprinting false"));
        return sprinting;
    }

    @Test
    void toggleSprintSprintsWhileWIsHeldWhenFedDryAndNotClimbing() {
        assertFalse(sprintsWith(6, false, false));
        assertFalse(sprintsWith(18, true, false));
        assertFalse(sprintsWith(18, false, true));
        // Food 6 does not sprint and 7 does, so sprinting needs food above 6.
        assertTrue(sprintsWith(7, false, false));
        // Puts back the stats used before, so later tests see food 18, dry and not climbing.
        Game.client.field_1724.setStats(6, 18, 7, false, false);
    }

    @Test
    void particleReducerLowersParticlesAndViewThenRestoresThePlayersValues() {
        // This value must come back when the module is turned off; it then shows as particles
        // decreased, with view 12.
        Game.client.field_1690.method_42475().method_41748(class_4066.field_18198);
        Game.module("Particle Reducer").toggle();
        Game.tick(1);
        assertTrue(Game.text().contains("particles minimal  view 10"));
        Game.module("Particle Reducer").toggle();
        assertTrue(Game.text().contains("particles decreased  view 12"));
    }

    @Test
    void blockOutlineDrawsTheTargetedBlockInGold() {
        // With the module off the outline is #00000066; with Block Outline on it turns gold,
        // #FFD800E5.
        assertTrue(Game.text().contains("outline minecraft:iron_ore #00000066"));
        Game.module("Block Outline").toggle();
        assertTrue(Game.text().contains("outline minecraft:iron_ore #FFD800E5"));
        Game.module("Block Outline").toggle();
    }

    @Test
    void noHurtCameraRemovesTheHurtTilt() {
        assertFalse(Game.text().contains("hurt tilt 0.0"));
        Game.module("No Hurt Camera").toggle();
        assertTrue(Game.text().contains("hurt tilt 0.0"));
        Game.module("No Hurt Camera").toggle();
    }

    @Test
    void noVignetteLeavesTheScreenCornerUndarkened() {
        Game.frame();
        assertNotEquals(0x7BA4DB, Game.pixel(0, 0));
        Game.module("No Vignette").toggle();
        Game.frame();
        // 0x7BA4DB is the corner colour with no darkening.
        assertEquals(0x7BA4DB, Game.pixel(0, 0));
        Game.module("No Vignette").toggle();
    }

    @Test
    void customHitColorTogglesInClickGuiAndIsSaved() throws Exception {
        Game.key(344);
        Game.tick(1);
        Game.click(250, 180); // Visual tab
        Game.click(400, 203); // its third row: Custom Hit Color
        // The click both turns the module on and writes it to the modules object of the config.
        assertTrue(Game.config().getAsJsonObject("modules").get("Custom Hit Color").getAsBoolean());
        assertTrue(CustomHitColor.active);
        Game.key(256);
        // field_1755 may stay set for some frames after key 256, so up to 100 frames 10 ms apart
        // are drawn before it is checked.
        for (int i = 0; i < 100 && Game.client.field_1755 != null; i++) {
            Thread.sleep(10);
            Game.frame();
        }
        assertNull(Game.client.field_1755);
    }
}
