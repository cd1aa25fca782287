// Stand-in for Minecraft's LivingEntity: health, hurt time, effects, equipment and climbing.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    public int field_6235;
    protected float health = 20f;
    protected boolean climbing;
    private final Collection<class_1293> effects = new ArrayList<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);

    /**
     * Callers may add effects to this list, while Minecraft's returns a map's values view, which
     * rejects add.
     */
    public Collection<class_1293> method_6026() { return effects; }
    public float method_6032() { return health; }
    public boolean method_6101() { return climbing; }
    public class_1799 method_6047() { return method_6118(class_1304.field_6173); }

    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.EMPTY);
    }

    public void equipStack(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }
}
