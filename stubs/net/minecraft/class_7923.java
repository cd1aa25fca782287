// Stand-in for Minecraft's Registries: the block registry gives each block its id.
package net.minecraft;

public class class_7923 {
    public static final class_7922<class_2248> field_41175 = block -> block.id;
}
