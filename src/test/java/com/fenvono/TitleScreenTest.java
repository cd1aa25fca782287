/*
 * Starts without joining a world and checks the title screen: its text, a gold border on the top
 * and bottom pixel rows and a moving background. It also checks that key 257 leaves field_1755
 * null and shows the world HUD.
 */
package com.fenvono;

import org.junit.jupiter.api.Test;

import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TitleScreenTest {
    @Test
    void titleScreenShowsTheModBackgroundAndEnterJoins() throws Exception {
        Game.start(null);
        assertTrue(Game.text().contains("NYXA CLIENT"));
        // Samples every 50th pixel of rows 0 and 479, the first and last rows of the 480-row
        // frame.
        for (int x = 0; x < 854; x += 50) {
            assertEquals(0xFFD700, Game.pixel(x, 0));
            assertEquals(0xFFD700, Game.pixel(x, 479));
        }
        // The grid scrolls: the top left corner, away from the pulsing glow, changes within 300 ms.
        int[] before = Game.frame().getRGB(0, 0, 200, 120, null, 0, 200);
        Thread.sleep(300);
        assertFalse(Arrays.equals(before, Game.frame().getRGB(0, 0, 200, 120, null, 0, 200)));
        Game.key(257);
        assertNull(Game.client.field_1755);
        assertTrue(Game.text().contains("World: FOV"));
    }
}
