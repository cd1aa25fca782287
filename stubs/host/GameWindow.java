// Stand-in host's window: a real GLFW window with an OpenGL context that shows each frame, its input
// callbacks feeding the stand-in keyboard and mouse. Without a display (tests) GLFW's null platform gives
// a window handle and nothing is shown; the keyboard and mouse methods are then called directly.
package host;

import static org.lwjgl.glfw.GLFW.*;

import java.awt.image.BufferedImage;
import net.minecraft.class_310;
import org.lwjgl.opengl.GL;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public final class GameWindow {
    public final long handle;
    private final int[] pixels = new int[854 * 480];

    private GameWindow(long handle) {
        this.handle = handle;
    }

    public static GameWindow open(boolean visible) {
        if (!visible) glfwInitHint(GLFW_PLATFORM, GLFW_PLATFORM_NULL);
        if (!glfwInit()) throw new IllegalStateException("GLFW could not start: no display? Run the game under xvfb-run.");
        glfwDefaultWindowHints();
        // The window is fixed at 854 × 480, the game's default size. Unlike the game's window it
        // cannot be resized, so every frame has that size.
        glfwWindowHint(GLFW_RESIZABLE, GLFW_FALSE);
        if (!visible) glfwWindowHint(GLFW_CLIENT_API, GLFW_NO_API);
        long handle = glfwCreateWindow(854, 480, "Minecraft 1.20.1 (stand-in)", 0, 0);
        if (handle == 0) throw new IllegalStateException("GLFW could not create the window");
        if (visible) {
            glfwMakeContextCurrent(handle);
            GL.createCapabilities();
        }
        return new GameWindow(handle);
    }

    public void bind(class_310 client) {
        glfwSetKeyCallback(handle, (w, key, scancode, action, mods) -> client.field_1774.method_1466(w, key, scancode, action, mods));
        glfwSetCharModsCallback(handle, (w, codePoint, mods) -> client.field_1774.method_1457(w, codePoint, mods));
        glfwSetMouseButtonCallback(handle, (w, button, action, mods) -> client.field_1729.method_1601(w, button, action, mods));
        glfwSetCursorPosCallback(handle, (w, x, y) -> client.field_1729.method_1600(w, x, y));
        glfwSetScrollCallback(handle, (w, dx, dy) -> client.field_1729.method_1598(w, dx, dy));
    }

    public boolean shouldClose() {
        return glfwWindowShouldClose(handle);
    }

    /** Draws the frame top row first, swaps and polls input. */
    public void show(BufferedImage frame) {
        frame.getRGB(0, 0, 854, 480, pixels, 0, 854);
        GL11.glRasterPos2f(-1f, 1f);
        GL11.glPixelZoom(1f, -1f);
        GL11.glDrawPixels(854, 480, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, pixels);
        glfwSwapBuffers(handle);
        glfwPollEvents();
    }
}
