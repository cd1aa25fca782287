package com.fenvono.module;

import com.fenvono.config.HudLayout;

import net.minecraft.class_310;
import net.minecraft.class_332;

/**
 * Base of every module. toggle does not save; callers that want the state kept call
 * ConfigManager.save themselves.
 */
public abstract class Module {

    /**
     * Fetched once in the constructor; each module keeps whatever method_1551 returned at that
     * moment.
     */
    protected final class_310 mc = class_310.method_1551();

    private final String name;
    private final String description;
    private final Category category;
    private boolean enabled = false;

    public Module(String name, String description, Category category) {
        this.name = name;
        this.description = description;
        this.category = category;
    }

    public String getName()        { return name; }
    public String getDescription() { return description; }
    public Category getCategory()  { return category; }
    public boolean isEnabled()     { return enabled; }

    /**
     * The flag flips before the hook runs, so onEnable and onDisable already see the new isEnabled
     * value.
     */
    public void toggle() {
        enabled = !enabled;
        if (enabled) onEnable(); else onDisable();
    }

    public abstract void onEnable();
    public abstract void onDisable();

    // HUD defaults; draggable modules override these with their own position and size.
    public boolean isDraggable()   { return false; }
    public int getHudDefaultX()    { return 0; }
    public int getHudDefaultY()    { return 0; }
    public int getHudWidth()       { return 0; }
    public int getHudHeight()      { return 0; }

    /**
     * Empty by default. Modules without HUD output are still visited each frame when enabled, but
     * draw nothing.
     */
    public void onHudRender(class_332 ctx, float tickDelta) { }

    /**
     * Draws the element at the translated offset from HudLayout, not at its stored x and y
     * directly; the game HUD and the HUD editor both draw through this.
     */
    public void renderAtLayout(class_332 ctx, float tickDelta) {
        ctx.method_51448().method_22903();
        ctx.method_51448().method_46416(HudLayout.getDx(this), HudLayout.getDy(this), 0.0F);
        onHudRender(ctx, tickDelta);
        ctx.method_51448().method_22909();
    }
}
