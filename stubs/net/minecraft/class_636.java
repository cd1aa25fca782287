// Stand-in for Minecraft's ClientPlayerInteractionManager: breaks a block over four ticks of progress.
package net.minecraft;

import org.slf4j.LoggerFactory;

public class class_636 {
    private final class_638 world;
    private class_2338 breaking;
    private int progress;
    public String lastBroken = "none";

    public class_636(class_638 world) {
        this.world = world;
    }

    public boolean method_2910(class_2338 pos, class_2350 side) {
        if (world.method_8320(pos).method_26215()) return false;
        breaking = pos;
        progress = 0;
        return true;
    }

    public boolean method_2902(class_2338 pos, class_2350 side) {
        if (!pos.equals(breaking)) return method_2910(pos, side);
        if (world.method_8320(pos).method_26215()) return false;
        // Any non-air block breaks after four calls here, whereas Minecraft adds progress by block
        // hardness and tool.
        if (++progress < 4) return true;
        String block = world.method_8320(pos).method_26204().toString();
        world.setBlockState(pos, class_2248.AIR.getDefaultState());
        lastBroken = block + " at " + pos;
        LoggerFactory.getLogger("Minecraft").info("Broke {}", lastBroken);
        breaking = null;
        return true;
    }

    public void cancelBlockBreaking() {
        breaking = null;
    }
}
