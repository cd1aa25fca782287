// Stand-in for Minecraft's World: block states by position, air elsewhere.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public abstract class class_1937 implements class_1922 {
    private final Map<class_2338, class_2680> blocks = new HashMap<>();

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2248.AIR.getDefaultState());
    }

    public void setBlockState(class_2338 pos, class_2680 state) {
        if (state.method_26215()) blocks.remove(pos);
        else blocks.put(pos, state);
    }
}
