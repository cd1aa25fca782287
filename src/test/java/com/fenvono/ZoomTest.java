package com.fenvono;

import com.fenvono.module.misc.ZoomKey;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertTrue;

/** Holding C is read with glfwGetKey, which headless GLFW never reports, so ZoomKey's held state is set directly. */
class ZoomTest {
    @BeforeAll
    static void join() throws Exception {
        Game.join("{\"modules\": {\"Zoom Key\": true}}");
    }

    @Test
    void releasedZoomEasesBackToTheNormalFov() {
        // as if C had just been released from a zoom at FOV 20
        ZoomKey.smoothFov = 20f;
        assertTrue(Game.text().contains("World: FOV 30.0"));
        for (int i = 0; i < 40; i++) Game.frame();
        assertTrue(Game.text().contains("World: FOV 70.0"));
    }

    @Test
    void scrollWhileZoomingSetsTheZoomFovFrom2To40() {
        Game.key(344);
        Game.tick(1);
        Game.click(250, 215); // ClickGUI: Misc tab, whose Zoom Key row shows the zoom FOV
        ZoomKey.isZooming = true;
        // Twenty steps each way are enough to reach the ends, so the zoom FOV stops at 2 and at
        // 40.
        for (int i = 0; i < 20; i++) Game.scroll(1);
        assertTrue(Game.text().lines().anyMatch("2\u00b0"::equals));
        // This is set again because the frame drawn by Game.text() read C as released and cleared
        // the flag.
        ZoomKey.isZooming = true;
        for (int i = 0; i < 20; i++) Game.scroll(-1);
        assertTrue(Game.text().lines().anyMatch("40\u00b0"::equals));
        Game.scroll(1); // the frame saw C released, so this scroll is the list's
        assertTrue(Game.text().lines().anyMatch("40\u00b0"::equals));
    }
}
