// Stand-in for Minecraft's ClientPlayNetworkHandler: the tab list holds the player's own entry.
package net.minecraft;

import java.util.UUID;

public class class_634 {
    private final UUID player;
    private final class_640 entry;

    public class_634(UUID player, int latency) {
        this.player = player;
        this.entry = new class_640(latency);
    }

    public class_640 method_2871(UUID uuid) {
        return player.equals(uuid) ? entry : null;
    }
}
