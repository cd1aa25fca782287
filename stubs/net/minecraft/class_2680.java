// Stand-in for Minecraft's BlockState: the default (only) state of a block, so equal states are the same block.
package net.minecraft;

public class class_2680 extends class_4970.class_4971 {
    class_2680(class_2248 block) {
        super(block);
    }
}
