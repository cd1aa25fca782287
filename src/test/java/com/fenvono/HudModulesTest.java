/*
 * Joins with all ten HUD modules on and checks what they draw, using the texts collected in a
 * frame and sampled pixels. It covers module texts for the fixed world, a pulsing red band while
 * health is low, a potion past level five, and an element drawn where the editor left it.
 */
package com.fenvono;

import java.util.List;

import net.minecraft.class_1291;
import net.minecraft.class_1293;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class HudModulesTest {
    @BeforeAll
    static void start() throws Exception {
        Game.join("{\"modules\": {\"Armor Status\": true, \"Coords / FPS\": true, \"CPS Counter\": true,"
                + " \"Durability Warning\": true, \"Keystrokes\": true, \"Low Health Warning\": true,"
                + " \"Ping Display\": true, \"Potion HUD\": true, \"Session Timer\": true, \"Speedometer\": true}}");
    }

    /**
     * Pixels are compared as 0xRRGGBB elsewhere, so shifting by 16 leaves the red byte.
     */
    static int red(int x, int y) {
        return Game.pixel(x, y) >> 16;
    }

    @Test
    void tenHudModulesShowThePlayersWorld() throws Exception {
        Thread.sleep(1100); // CPS counts the clicks of the last second only
        Game.click(100, 100);
        Game.click(100, 100);
        Game.frame();
        List<String> texts = Game.client.frameContext.texts;
        assertTrue(texts.containsAll(List.of("XYZ  0  64  0", "CPS  L:2  R:0", "LOW DUR  12%", "PING  42ms",
                "Speed II  1:15", "Poison  0:15", "SPD  4.94 bps", "125", "40", "215", "15",
                "W", "A", "S", "D", "LMB", "RMB")), texts.toString());
        assertTrue(texts.stream().anyMatch(t -> t.startsWith("Session: 0m ")), texts.toString());

        // Health 6 of 20 pulses red over the top quarter of the screen; below it the sky is plain.
        boolean redEdge = false;
        // The warning pulses, so a single frame may catch it dim. Up to 100 frames 20 ms apart are
        // tried, and the row at 100 must be more than 3 redder than the row 30 px lower.
        for (int i = 0; i < 100 && !redEdge; i++) {
            Thread.sleep(20);
            Game.frame();
            redEdge = red(427, 100) > red(427, 130) + 3;
        }
        assertTrue(redEdge);
    }

    @Test
    void potionLevelsAboveFiveShowTheirNumber() {
        // Amplifier 9 is expected to show as level 10, and 600 ticks as 0:30.
        Game.client.field_1724.method_6026().add(new class_1293(new class_1291("Haste", true), 600, 9));
        assertTrue(Game.text().contains("Haste 10  0:30"));
        // Removes only the added effect, so the Speed II and Poison the first test expects stay.
        Game.client.field_1724.method_6026().removeIf(e -> e.method_5578() == 9);
    }

    @Test
    void draggedElementIsDrawnAtItsNewPlace() {
        // Coords / FPS is drawn at (6, 6) on a dark box from (3, 4); the editor moves it by (394, 194).
        Game.frame();
        int sky = Game.pixel(398, 199);
        Game.key(72);
        Game.tick(1);
        Game.moveMouse(20, 15);
        Game.mouse(0, true);
        Game.moveMouse(414, 209);
        Game.mouse(0, false);
        Game.key(256);
        assertNull(Game.client.field_1755);
        Game.frame();
        // The box corner moves from (3, 4) to (397, 198). Point 398,199 now lies on the dark box,
        // so its blue byte falls below half the sky's.
        assertTrue((Game.pixel(398, 199) & 0xFF) < (sky & 0xFF) / 2, Integer.toHexString(Game.pixel(398, 199)));
    }
}
