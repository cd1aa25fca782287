// Stand-in for Minecraft's MinecraftClient: holds the game objects (the mixed-in ones made through
// host.Mixins), ticks 20 times a second and draws each frame into an 854x480 image.
package net.minecraft;

import host.GameWindow;
import host.Mixins;
import host.WorldFile;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import javax.imageio.ImageIO;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class class_310 {
    private static final Logger LOGGER = LoggerFactory.getLogger("Minecraft");
    private static class_310 instance;

    public class_638 field_1687;
    public final class_315 field_1690;
    public class_746 field_1724;
    public class_437 field_1755;
    public class_636 field_1761;
    public class_239 field_1765;
    public final class_327 field_1772 = new class_327();
    public final class_329 field_1705;
    public final class_312 field_1729;
    public final class_761 field_1769 = new class_761();
    public final class_757 field_1773;
    public final class_309 field_1774 = new class_309(this);
    public final class_743 input;
    public class_634 networkHandler;
    public final BufferedImage frame = new BufferedImage(854, 480, BufferedImage.TYPE_INT_RGB);
    public class_332 frameContext;

    private final class_1041 window;
    private final Path worldFile;
    private int currentFps, framesThisSecond;
    private long fpsSecond;

    public class_310(long windowHandle, Path worldFile) {
        instance = this;
        this.window = new class_1041(windowHandle);
        this.worldFile = worldFile;
        this.field_1690 = new class_315();
        this.field_1705 = Mixins.create(class_329.class);
        this.field_1729 = Mixins.create(class_312.class);
        this.field_1773 = Mixins.create(class_757.class);
        this.input = Mixins.create(class_743.class);
    }

    public static class_310 method_1551() { return instance; }
    public class_1041 method_22683() { return window; }
    public class_634 method_1562() { return networkHandler; }
    public int method_47599() { return currentFps; }

    /** No screen outside a world means the title screen; opening a screen releases every key binding. */
    public void method_1507(class_437 screen) {
        if (screen == null && field_1687 == null) screen = Mixins.create(class_442.class);
        // The old screen is replaced without its removed() being called, while Minecraft's
        // setScreen calls it first.
        field_1755 = screen;
        if (screen != null) {
            class_304.unpressAll();
            screen.method_25423(this, window.method_4486(), window.method_4502());
        }
    }

    public void joinWorld() {
        WorldFile.join(this, worldFile);
        method_1507(null);
        LOGGER.info("Joined the world from {}", worldFile);
    }

    public void method_1574() {
        if (field_1724 != null) {
            input.tick(field_1690);
            field_1724.tickMovement(input);
            boolean attacking = field_1755 == null && field_1690.field_1886.method_1434();
            if (!attacking) field_1761.cancelBlockBreaking();
            else if (field_1765 instanceof class_3965 hit && !field_1687.method_8320(hit.method_17777()).method_26215())
                field_1761.method_2902(hit.method_17777(), class_2350.field_11036);
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** Draws one frame: world summary and HUD when in a world, then the open screen. */
    public BufferedImage render(float tickDelta) {
        frameContext = new class_332(frame);
        frameContext.method_25294(0, 0, frame.getWidth(), frame.getHeight(), 0xFF000000);
        field_1729.method_1606();
        field_1773.method_3192(tickDelta, System.nanoTime(), true);
        framesThisSecond++;
        long second = System.currentTimeMillis() / 1000;
        if (second != fpsSecond) {
            currentFps = framesThisSecond;
            framesThisSecond = 0;
            fpsSecond = second;
        }
        return frame;
    }

    /** The game loop: 20 ticks a second, a frame each pass, until the window closes. */
    public void run(GameWindow gameWindow) {
        long last = System.nanoTime();
        double ticks = 0;
        while (!gameWindow.shouldClose()) {
            long now = System.nanoTime();
            ticks += (now - last) / 50_000_000.0;
            last = now;
            for (; ticks >= 1; ticks--) method_1574();
            gameWindow.show(render((float) ticks));
        }
    }

    public void takeScreenshot() {
        try {
            Path dir = Files.createDirectories(FabricLoader.getInstance().getGameDir().resolve("screenshots"));
            // Names carry milliseconds here, while Minecraft names screenshots by the second and
            // adds a number when one already exists.
            Path file = dir.resolve(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd_HH.mm.ss.SSS")) + ".png");
            ImageIO.write(frame, "png", file.toFile());
            LOGGER.info("Saved screenshot as {}", file);
        } catch (IOException e) {
            LOGGER.error("Couldn't save screenshot", e);
        }
    }
}
