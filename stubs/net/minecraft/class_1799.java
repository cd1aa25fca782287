// Stand-in for Minecraft's ItemStack: id, damage and max damage; a pickaxe is suitable for ores, stone
// and ancient debris.
package net.minecraft;

public class class_1799 {
    public static final class_1799 EMPTY = new class_1799("minecraft:air", 0, 0);

    private final class_2960 id;
    private final int damage, maxDamage;

    public class_1799(String id, int damage, int maxDamage) {
        this.id = new class_2960(id);
        this.damage = damage;
        this.maxDamage = maxDamage;
    }

    public boolean method_7960() { return id.method_12832().equals("air"); }
    public boolean method_7963() { return maxDamage > 0; }
    public int method_7919() { return damage; }
    public int method_7936() { return maxDamage; }

    public boolean method_7951(class_2680 state) {
        String block = class_7923.field_41175.method_10221(state.method_26204()).method_12832();
        // Decides by name text, while Minecraft checks the item's tool rules against block tags.
        return id.method_12832().endsWith("_pickaxe")
                && (block.contains("ore") || block.contains("stone") || block.equals("ancient_debris"));
    }
}
