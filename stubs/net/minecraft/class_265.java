// Stand-in for Minecraft's VoxelShape: a full cube named after its block, or empty (air).
package net.minecraft;

public class class_265 {
    private final String block;

    public class_265(String block) {
        this.block = block;
    }

    public boolean method_1110() {
        return block == null;
    }

    @Override
    public String toString() {
        return block;
    }
}
