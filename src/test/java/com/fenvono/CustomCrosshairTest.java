package com.fenvono;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

class CustomCrosshairTest {
    @Test
    void chosenStyleReplacesTheVanillaCrosshairWithTheConfigSettings() throws Exception {
        // -65536 is 0xFFFF0000, opaque red; pixel() drops alpha, leaving 0xFF0000.
        Game.join("{\"settings\": {\"crosshairSize\": 12, \"crosshairColor\": -65536}, \"modules\": {\"Custom Crosshair\": true}}");
        Game.frame();
        int x = 427, y = 240;
        // The vanilla crosshair is a white 9 px cross over the centre; Clean Cross leaves 3 px around it open.
        for (int d = 0; d < 4; d++) assertNotEquals(0xFFFFFF, Game.pixel(x - d, y));
        // Clean Cross arms run from 4 to size + 5 px out: 10 at the default size 5, 17 at size 12.
        for (int d = 4; d <= 17; d++) {
            assertEquals(0xFF0000, Game.pixel(x - d, y), "left " + d);
            assertEquals(0xFF0000, Game.pixel(x + d, y), "right " + d);
            assertEquals(0xFF0000, Game.pixel(x, y - d), "up " + d);
            assertEquals(0xFF0000, Game.pixel(x, y + d), "down " + d);
        }
        // At size 12 the arm ends at 17 px, so 18 px is the first pixel past it.
        assertNotEquals(0xFF0000, Game.pixel(x - 18, y));
    }
}
