// Stand-in for Minecraft's Block: one instance per id, each with one default state.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2248 {
    private static final Map<class_2960, class_2248> BLOCKS = new HashMap<>();
    public static final class_2248 AIR = of("minecraft:air");

    final class_2960 id;
    private final class_2680 defaultState = new class_2680(this);

    private class_2248(class_2960 id) {
        this.id = id;
    }

    /**
     * Unknown ids make new blocks here, while Minecraft's block registry gives air instead.
     */
    public static class_2248 of(String id) {
        return BLOCKS.computeIfAbsent(new class_2960(id), class_2248::new);
    }

    public class_2680 getDefaultState() {
        return defaultState;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
