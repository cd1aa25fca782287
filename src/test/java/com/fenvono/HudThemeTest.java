/*
 * Checks that the theme key, pressed in the screen opened by key 344, changes the Keystrokes
 * colours and stores hudTheme 1 in the config's settings.
 */
package com.fenvono;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class HudThemeTest {
    @Test
    void themeKeyRecoloursKeystrokesAndIsSaved() throws Exception {
        Game.join("{\"modules\": {\"Keystrokes\": true}}");
        // Keystrokes' 16 px keys: W at (24, 424), A at (6, 442); 2 px in from a key's corner is its background.
        Game.hold(87);
        Game.frame();
        // With the first theme a held key is filled 0xFFD700; after the switch it is 0xE5E7EB, and
        // an idle key's fill changes too.
        assertEquals(0xFFD700, Game.pixel(26, 426));
        int idleKey = Game.pixel(8, 444);

        Game.key(344);
        Game.tick(1);
        Game.key(84);
        Game.key(256);
        Thread.sleep(250);
        Game.frame();
        assertNull(Game.client.field_1755);
        assertEquals(1, Game.config().getAsJsonObject("settings").get("hudTheme").getAsInt());

        Game.hold(87);
        Game.frame();
        assertEquals(0xE5E7EB, Game.pixel(26, 426));
        assertNotEquals(idleKey, Game.pixel(8, 444));
    }
}
