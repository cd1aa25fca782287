package com.fenvono.update;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.fenvono.FenvoNoMod;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Reads the update feed {"version": "...", "url": "..."} named by the system property
 * nyxa.updateUrl on a background thread; ClickGUI reads the result.
 */
public class UpdateChecker {

    private static final String CURRENT_VERSION = "2.4.2";

    public static volatile boolean updateAvailable = false;
    public static volatile String latestVersion = "";
    public static volatile String downloadUrl = "";

    public static void checkAsync() {
        String feed = System.getProperty("nyxa.updateUrl");
        if (feed == null || feed.isBlank()) {
            FenvoNoMod.LOGGER.info("[FenvoNo] No update feed set (nyxa.updateUrl); skipping update check");
            return;
        }
        Thread thread = new Thread(() -> {
            // Any scheme java.net.URL can open works here; the tests use a file: URL.
            try (Reader reader = new InputStreamReader(new URL(feed).openStream(), StandardCharsets.UTF_8)) {
                JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
                // A missing version, or one like "v2.5", throws into the catch below, and nothing
                // is set.
                String version = root.get("version").getAsString();
                // An equal or older version leaves every field untouched, so updateAvailable is
                // never reset to false.
                if (compare(version, CURRENT_VERSION) <= 0) return;
                latestVersion = version;
                downloadUrl = root.has("url") ? root.get("url").getAsString() : "";
                // Set last, so a reader that sees the flag also sees the version and URL.
                updateAvailable = true;
                FenvoNoMod.LOGGER.info("[FenvoNo] Update available: v{}", version);
            } catch (Exception e) {
                // Any failure, including a feed that is not JSON, is only logged.
                FenvoNoMod.LOGGER.warn("[FenvoNo] Update check failed for {}", feed, e);
            }
        }, "Nyxa update check");
        // Runs as a daemon so that a hanging feed cannot keep the JVM from exiting.
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Compares dot-separated versions number by number, so 2.4.10 is newer than 2.4.9; missing
     * parts count as 0. Throws NumberFormatException on a non-numeric part.
     */
    static int compare(String a, String b) {
        // For example, 2.5 against 2.4.2 compares 5 with 4, so 2.5 is newer, while 2.4 against
        // 2.4.0 is equal. Only outer spaces are trimmed.
        String[] pa = a.trim().split("\\."), pb = b.trim().split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int na = i < pa.length ? Integer.parseInt(pa[i]) : 0;
            int nb = i < pb.length ? Integer.parseInt(pb[i]) : 0;
            if (na != nb) return Integer.compare(na, nb);
        }
        return 0;
    }
}
