/*
 * Opens Crosshair Studio from the world with K and checks that each of the 26 styles has a card
 * showing its display name, then clicks the last card and checks it becomes current and is saved
 * by index.
 */
package com.fenvono;

import com.fenvono.gui.CrosshairStudioScreen;
import com.fenvono.module.visual.CrosshairStyle;
import com.fenvono.module.visual.CustomCrosshair;

import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CrosshairStudioTest {
    @Test
    void everyStyleHasACardAndAClickSelectsAndSavesIt() throws Exception {
        Game.join(null);
        Game.key(75);
        Game.tick(1);
        assertInstanceOf(CrosshairStudioScreen.class, Game.client.field_1755);
        Game.frame();
        List<String> texts = Game.client.frameContext.texts;
        assertEquals(26, CrosshairStyle.values().length);
        for (CrosshairStyle style : CrosshairStyle.values()) assertTrue(texts.contains(style.getDisplayName()), style.name());

        // Cards are 150x58, 8 apart, five a row from (36, 48): "My Crosshair", the 26th, starts row 6.
        Game.click(36 + 75, 48 + 5 * 66 + 29);
        // Centre of card 26: column 0 at x = 36 + 75, row 5 at y = 48 + 5 * 66 + 29 = 407; index
        // 25 is CUSTOM.
        assertEquals(CrosshairStyle.CUSTOM, CustomCrosshair.currentStyle);
        assertEquals(25, Game.config().getAsJsonObject("settings").get("crosshairStyle").getAsInt());
    }
}
