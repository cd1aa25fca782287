// Stand-in for Minecraft's RotatingCubeMapRenderer (the title panorama): paints a plain sky gradient.
package net.minecraft;

public class class_766 {
    public void method_3317(float delta, float alpha) {
        class_310 client = class_310.method_1551();
        class_332 context = client.frameContext;
        int w = client.method_22683().method_4486(), h = client.method_22683().method_4502();
        for (int y = 0; y < h; y += 8) context.method_25294(0, y, w, y + 8, 0xFF000000 | (0x30 + y * 0x60 / h) << 8 | 0xA0);
    }
}
