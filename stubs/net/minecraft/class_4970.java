// Stand-in for Minecraft's AbstractBlock, holding the block-state base class.
package net.minecraft;

public abstract class class_4970 {
    public abstract static class class_4971 {
        private final class_2248 block;

        protected class_4971(class_2248 block) {
            this.block = block;
        }

        public class_2248 method_26204() {
            return block;
        }

        public boolean method_26215() {
            return block == class_2248.AIR;
        }

        /** A full cube for every block but air. */
        public class_265 method_26218(class_1922 world, class_2338 pos) {
            return new class_265(method_26215() ? null : block.toString());
        }
    }
}
