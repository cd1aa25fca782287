// Stand-in for Fabric API's WorldRenderEvents: the world renderer fires these two while drawing a frame.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_239;

public final class WorldRenderEvents {
    /** Any listener returning false stops the vanilla block outline. */
    public static final Event<BeforeBlockOutline> BEFORE_BLOCK_OUTLINE = new Event<>(listeners -> (context, hit) -> {
        boolean draw = true;
        // Runs every listener, whereas Fabric API stops at the first false.
        for (BeforeBlockOutline listener : listeners) draw &= listener.beforeBlockOutline(context, hit);
        return draw;
    });

    public static final Event<AfterEntities> AFTER_ENTITIES = new Event<>(listeners -> context -> {
        for (AfterEntities listener : listeners) listener.afterEntities(context);
    });

    private WorldRenderEvents() {}

    @FunctionalInterface
    public interface BeforeBlockOutline {
        boolean beforeBlockOutline(WorldRenderContext context, class_239 hitResult);
    }

    @FunctionalInterface
    public interface AfterEntities {
        void afterEntities(WorldRenderContext context);
    }
}
