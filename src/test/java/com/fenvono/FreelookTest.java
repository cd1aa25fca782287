/*
 * With Freelook on, holding V (86) turns only the camera on mouse moves, release eases it back
 * over frames, and after toggling off the mouse turns camera and player together; each state is
 * read from drawn text.
 */
package com.fenvono;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertTrue;

class FreelookTest {
    @Test
    void holdingVTurnsTheCameraNotThePlayerAndReleaseEasesBack() throws Exception {
        Game.join("{\"modules\": {\"Freelook\": true}}");
        Game.hold(86);
        Game.tick(1);
        Game.moveMouse(100, -40);
        assertTrue(Game.text().contains("camera 15.0/14.0  player 0.0/20.0"));
        Game.release(86);
        Game.tick(1);
        assertTrue(Game.text().contains("camera 12.3/15.1  player 0.0/20.0"));
        for (int i = 0; i < 60; i++) Game.frame();
        assertTrue(Game.text().contains("camera 0.0/20.0  player 0.0/20.0"));

        Game.module("Freelook").toggle();
        Game.moveMouse(200, -40);
        assertTrue(Game.text().contains("camera 15.0/20.0  player 15.0/20.0"));
    }
}
