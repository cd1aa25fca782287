/*
 * Feeds UpdateChecker different version files through nyxa.updateUrl and checks which of them set
 * updateAvailable, latestVersion and downloadUrl.
 */
package com.fenvono;

import com.fenvono.update.UpdateChecker;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class UpdateCheckTest {
    private static void check(String feed) throws Exception {
        Path file = Game.configFile().resolveSibling("feed.json");
        Files.writeString(file, feed);
        System.setProperty("nyxa.updateUrl", file.toUri().toString());
        UpdateChecker.checkAsync();
        // Waits on the thread named Nyxa update check so the fields are read after it finishes. A
        // thread that is already done is no longer listed and needs no wait.
        for (Thread t : Thread.getAllStackTraces().keySet()) if (t.getName().equals("Nyxa update check")) t.join();
    }

    @Test
    void onlyANewerVersionNumberByNumberOffersTheUpdate() throws Exception {
        Game.start(null);
        for (String feed : List.of("{\"version\": \"2.4.2\"}", "{\"version\": \"2.4.1\", \"url\": \"x\"}", "<html>not json")) {
            check(feed);
            assertFalse(UpdateChecker.updateAvailable);
        }
        // 2.4.10 counts as newer than 2.4.2 only when compared number by number, since as text
        // 2.4.10 sorts before 2.4.2.
        check("{\"version\": \"2.4.10\", \"url\": \"https://example.org/nyxa-client/2.4.10\"}");
        assertTrue(UpdateChecker.updateAvailable);
        assertEquals("2.4.10", UpdateChecker.latestVersion);
        assertEquals("https://example.org/nyxa-client/2.4.10", UpdateChecker.downloadUrl);
    }
}
