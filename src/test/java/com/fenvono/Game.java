package com.fenvono;

import com.fenvono.module.Module;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import host.Launcher;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;

import static org.lwjgl.glfw.GLFW.GLFW_PRESS;
import static org.lwjgl.glfw.GLFW.GLFW_RELEASE;

/**
 * Test helper: boots the stand-in game headless once per test JVM (each test class gets its own),
 * then drives it through the stand-in keyboard, mouse, ticks and frames as a player would.
 */
public final class Game {
    public static class_310 client;

    private Game() {}

    /** Starts with an empty game dir, or with the given config file content when not null. */
    public static class_310 start(String config) throws Exception {
        Path dir = FabricLoader.getInstance().getGameDir();
        // Deletes deepest paths first, because File.delete fails on a directory that still has
        // entries; failures are ignored.
        if (Files.exists(dir)) try (Stream<Path> files = Files.walk(dir)) {
            files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
        if (config != null) {
            // Recreated because the wipe above may have removed it.
            Files.createDirectories(configFile().getParent());
            Files.writeString(configFile(), config);
        }
        client = Launcher.bootHeadless(Path.of("stubs/world.json"));
        return client;
    }

    /** Starts and joins the world from the title screen with Enter. */
    public static class_310 join(String config) throws Exception {
        start(config);
        // Enter is GLFW 257. No tick follows, so callers tick when they need one.
        key(257);
        return client;
    }

    public static Path configFile() {
        return FabricLoader.getInstance().getConfigDir().resolve("nyxa-client.json");
    }

    public static JsonObject config() throws IOException {
        return JsonParser.parseString(Files.readString(configFile())).getAsJsonObject();
    }

    public static Module module(String name) {
        return FenvoNoMod.moduleManager.getByName(name);
    }

    public static void key(int key) {
        // No tick or frame runs between the press and the release.
        hold(key);
        release(key);
    }

    public static void hold(int key) {
        client.field_1774.method_1466(window(), key, 0, GLFW_PRESS, 0);
    }

    public static void release(int key) {
        client.field_1774.method_1466(window(), key, 0, GLFW_RELEASE, 0);
    }

    public static void type(String text) {
        // As the window does: each letter's key press and release (upper-case key code), then the character.
        text.chars().forEach(c -> {
            // GLFW letter key codes equal the upper-case ASCII codes.
            if (Character.isLetter(c)) key(Character.toUpperCase(c));
            client.field_1774.method_1457(window(), c, 0);
        });
    }

    public static void moveMouse(double x, double y) {
        client.field_1729.method_1600(window(), x, y);
    }

    public static void mouse(int button, boolean press) {
        client.field_1729.method_1601(window(), button, press ? GLFW_PRESS : GLFW_RELEASE, 0);
    }

    public static void click(double x, double y) {
        moveMouse(x, y);
        mouse(0, true);
        mouse(0, false);
    }

    public static void scroll(double amount) {
        client.field_1729.method_1598(window(), 0, amount);
    }

    public static void tick(int count) {
        for (int i = 0; i < count; i++) client.method_1574();
    }

    public static BufferedImage frame() {
        return client.render(0f);
    }

    /** Every text drawn in a new frame, one a line. */
    public static String text() {
        frame();
        return String.join("\n", client.frameContext.texts);
    }

    public static int pixel(int x, int y) {
        // Alpha is masked off, so compare against 0xRRGGBB values.
        return client.frame.getRGB(x, y) & 0xFFFFFF;
    }

    private static long window() {
        return client.method_22683().method_4490();
    }
}
