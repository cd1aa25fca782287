/*
 * Drives ClickGUI in one joined game with simulated keys, clicks, scrolling and typing, then
 * checks drawn texts and the saved config file. Helpers turn tab and row indices into pixel
 * positions from the panel constants and count rows by their ON or OFF labels. The tests share
 * client and config state, so each returns to no open screen.
 */
package com.fenvono;

import com.fenvono.config.ProfileManager;
import com.fenvono.gui.ClickGUI;
import com.fenvono.gui.CrosshairStudioScreen;
import com.fenvono.gui.HudEditorScreen;
import com.fenvono.module.hud.HudTheme;
import com.fenvono.module.hud.HudThemeManager;
import com.fenvono.module.visual.CrosshairStyle;
import com.fenvono.module.visual.CustomCrosshair;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Each test opens ClickGUI and leaves no screen open; only the profile test changes profiles and ends on "default". */
class ClickGuiTest {
    // ClickGUI's constants at 854x480: the 390x310 panel is centred, the 48 px logo bar on top, then tabs 92 wide
    // and 33 high (34 apart) and rows 28 high in the list right of the tabs; a row's toggle is 34 px wide at +247.
    static final int X = (854 - 390) / 2, Y = (480 - 310) / 2, TOP = Y + 48, LIST = X + 93;

    @BeforeAll
    static void start() throws Exception {
        // Set before join so the startup update check reads a local feed; the profile test waits
        // for the v2.5.0 notice it produces.
        System.setProperty("nyxa.updateUrl", "file:stubs/update-feed.json");
        Game.join(null);
    }

    static void open() {
        // GLFW key 344 (right shift) opens the menu; one tick runs before the check.
        Game.key(344);
        Game.tick(1);
        assertInstanceOf(ClickGUI.class, Game.client.field_1755);
    }

    static void close() throws Exception {
        // Escape (256) starts closing; the screen is only gone on a frame drawn after about 250
        // ms.
        Game.key(256);
        Thread.sleep(250);
        Game.frame();
        assertNull(Game.client.field_1755);
    }

    /** Texts of a frame drawn after the tab slide has ended. */
    static List<String> shown() {
        for (int i = 0; i < 10; i++) Game.frame();
        return List.copyOf(Game.client.frameContext.texts);
    }

    static long rows(List<String> texts) {
        return texts.stream().filter(t -> t.equals("ON") || t.equals("OFF")).count();
    }

    static void tab(int i) {
        // Tab i centre, e.g. tab 1 at y = 133 + 34 + 16 = 183.
        Game.click(X + 40, TOP + i * 34 + 16);
    }

    static int rowY(int i) {
        // Row i centre, e.g. row 8 at y = 133 + 224 + 14 = 371.
        return TOP + i * 28 + 14;
    }

    static int setting(String name) throws Exception {
        return Game.config().getAsJsonObject("settings").get(name).getAsInt();
    }

    @Test
    void tabsScrollTogglesCrosshairArrowsAndZoomLabel() throws Exception {
        open();
        List<String> hud = shown();
        // Nine rows fit, so Speedometer, last in list order, stays hidden until one scroll step.
        assertEquals(9, rows(hud));
        assertTrue(hud.containsAll(List.of("10", "4", "6", "Armor Status", "Session Timer")));
        assertFalse(hud.contains("Speedometer"));
        Game.scroll(-1);
        hud = shown();
        assertTrue(hud.contains("Speedometer"));
        assertFalse(hud.contains("Armor Status"));
        // After scrolling, Speedometer is row 8; x = 325 + 250 = 575 lies in its toggle, which
        // spans 572 to 606, and the click saves the config at once.
        Game.click(LIST + 250, rowY(8));
        assertTrue(Game.config().getAsJsonObject("modules").get("Speedometer").getAsBoolean());
        assertTrue(shown().contains("ON"));

        tab(1);
        List<String> visual = shown();
        assertEquals(4, rows(visual));
        assertTrue(visual.containsAll(List.of("Block Outline", "Custom Crosshair", "Custom Hit Color", "No Vignette")));
        Game.click(LIST + 250, rowY(1));
        assertTrue(Game.config().getAsJsonObject("modules").get("Custom Crosshair").getAsBoolean());
        // The row now reads "◀ Clean Cross ▶": each arrow is 6 px wide, 6 px from the name.
        Game.click(LIST + 10 + 18 + 6 * "Clean Cross".length() + 2, rowY(1));
        // The right arrow steps from DEFAULT to SMALL, shown as Micro and saved as index 1.
        assertEquals(CrosshairStyle.SMALL, CustomCrosshair.currentStyle);
        assertEquals(1, setting("crosshairStyle"));
        assertTrue(shown().contains("Micro"));
        Game.click(LIST + 12, rowY(1));
        assertEquals(CrosshairStyle.DEFAULT, CustomCrosshair.currentStyle);
        assertEquals(0, setting("crosshairStyle"));

        tab(2);
        List<String> misc = shown();
        assertEquals(6, rows(misc));
        assertTrue(misc.containsAll(List.of("Freelook", "Toggle Sprint", "Vein Miner", "Zoom Key")));
        // Row 5 is Zoom Key; enabling it shows its 15° label.
        Game.click(LIST + 250, rowY(5));
        assertTrue(shown().contains("15°"));
        close();
    }

    @Test
    void searchFiltersAllCategoriesAndEscapeClearsBeforeClosing() throws Exception {
        open();
        Game.click(X + 140, Y + 30);
        // Game.type also presses each letter's key, so these checks show that typing into the
        // focused field fires no shortcut: screen, profile and theme stay unchanged.
        HudTheme theme = HudThemeManager.current;
        Game.type("health");
        assertInstanceOf(ClickGUI.class, Game.client.field_1755);
        assertTrue(shown().contains("Low Health Warning"));
        assertEquals("default", ProfileManager.activeProfile);
        assertEquals(theme, HudThemeManager.current);
        // Escape with text only clears the field, which keeps focus; "freelx" then matches nothing
        // and Backspace (259) leaves "freel".
        Game.key(256);
        Game.type("freelx");
        assertEquals(0, rows(shown()));
        Game.key(259);
        List<String> byName = shown();
        assertEquals(1, rows(byName));
        assertTrue(byName.contains("Freelook"));
        Game.key(256);
        Thread.sleep(250);
        List<String> cleared = shown();
        assertInstanceOf(ClickGUI.class, Game.client.field_1755);
        assertTrue(cleared.contains("Armor Status"));
        // Upper-case text matching only Ping Display's description shows that matching ignores
        // case and covers descriptions.
        Game.type("LATENCY");
        List<String> byDescription = shown();
        assertEquals(1, rows(byDescription));
        assertTrue(byDescription.contains("Ping Display"));
        // The first Escape clears, the second starts closing; the menu is still open on the next
        // frame.
        Game.key(256);
        Game.key(256);
        Game.frame();
        assertInstanceOf(ClickGUI.class, Game.client.field_1755);
        Thread.sleep(250);
        Game.frame();
        assertNull(Game.client.field_1755);
    }

    @Test
    void profileKeysEditorStudioAndUpdateDownload() throws Exception {
        open();
        Game.key(80);
        assertEquals("pvp", ProfileManager.activeProfile);
        assertEquals("pvp", Game.config().get("activeProfile").getAsString());
        assertTrue(shown().contains("Profile: pvp"));
        Game.click(X + 390 - 8, Y + 9);
        assertEquals("recording", Game.config().get("activeProfile").getAsString());
        // Profiles cycle default, pvp, recording and back, each change saved at once; the
        // top-right click also advances.
        Game.key(80);
        assertEquals("default", Game.config().get("activeProfile").getAsString());

        List<String> texts = shown();
        // The check runs on a daemon thread, so poll up to 100 times, 20 ms apart.
        for (int i = 0; i < 100 && !texts.contains("UPDATE v2.5.0"); i++) {
            Thread.sleep(20);
            texts = shown();
        }
        assertTrue(texts.contains("UPDATE v2.5.0"));
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // U prints the download URL; stdout is restored in finally even if the key throws.
        System.setOut(new PrintStream(printed, true));
        try {
            Game.key(85);
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("Opening https://example.org/nyxa-client/download/2.5.0"));

        Game.key(72);
        assertInstanceOf(HudEditorScreen.class, Game.client.field_1755);
        Game.key(256);
        open();
        Game.key(75);
        assertInstanceOf(CrosshairStudioScreen.class, Game.client.field_1755);
        Game.key(256);
        // Unlike ClickGUI, the studio is gone right after Escape, with no wait.
        assertNull(Game.client.field_1755);
    }
}
