// Stand-in for Fabric Loader's launcher: reads fabric.mod.json from the classpath, sets up the Mixin
// stand-in from its mixin configs, creates the client, calls every client entrypoint, opens the title
// screen and runs the game loop. Usage: host.Launcher [world file, default stubs/world.json].
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_310;

public final class Launcher {
    private Launcher() {}

    public static void main(String[] args) throws Exception {
        GameWindow window = GameWindow.open(true);
        class_310 client = boot(window.handle, Path.of(args.length > 0 ? args[0] : "stubs/world.json"));
        window.bind(client);
        client.run(window);
    }

    /** The same start without a window, for tests. */
    public static class_310 bootHeadless(Path worldFile) throws Exception {
        return boot(GameWindow.open(false).handle, worldFile);
    }

    private static class_310 boot(long windowHandle, Path worldFile) throws Exception {
        System.setProperty("java.awt.headless", "true");
        JsonObject mod;
        // Only the first fabric.mod.json on the classpath is read, while Fabric Loader reads the
        // file of every mod.
        try (Reader reader = new InputStreamReader(Launcher.class.getClassLoader().getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.load(config.getAsString());
        class_310 client = new class_310(windowHandle, worldFile);
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
        }
        client.method_1507(null);
        return client;
    }
}
