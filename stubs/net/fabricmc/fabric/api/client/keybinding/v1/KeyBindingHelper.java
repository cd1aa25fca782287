// Stand-in for Fabric API's KeyBindingHelper: a registered binding becomes known to the game options.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    private KeyBindingHelper() {}

    public static class_304 registerKeyBinding(class_304 keyBinding) {
        class_304.register(keyBinding);
        // Accepts duplicates, whereas Fabric API throws on a repeated translation key.
        return keyBinding;
    }
}
