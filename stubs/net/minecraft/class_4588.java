// Stand-in for Minecraft's VertexConsumer (only handed on to WorldRenderer.drawShapeOutline here).
package net.minecraft;

public interface class_4588 {
}
