/*
 * Builds the fixed set of twenty modules once, hands them out whole, by category or by exact name,
 * and each HUD frame draws the enabled ones through the callback the constructor registers.
 */
package com.fenvono.module;

import com.fenvono.module.hud.ArmorStatus;
import com.fenvono.module.hud.CoordsFps;
import com.fenvono.module.hud.CpsCounter;
import com.fenvono.module.hud.DurabilityWarning;
import com.fenvono.module.hud.Keystrokes;
import com.fenvono.module.hud.LowHealthWarning;
import com.fenvono.module.hud.PingDisplay;
import com.fenvono.module.hud.PotionHud;
import com.fenvono.module.hud.SessionTimer;
import com.fenvono.module.hud.Speedometer;
import com.fenvono.module.misc.FreelookCamera;
import com.fenvono.module.misc.NoHurtCamera;
import com.fenvono.module.misc.ParticleReducer;
import com.fenvono.module.misc.ToggleSprint;
import com.fenvono.module.misc.VeinMiner;
import com.fenvono.module.misc.ZoomKey;
import com.fenvono.module.visual.BlockOutlineColor;
import com.fenvono.module.visual.CustomCrosshair;
import com.fenvono.module.visual.CustomHitColor;
import com.fenvono.module.visual.NoVignette;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

/**
 * Creates every module once; list order is the order ClickGUI shows and the HUD draws them.
 */
public class ModuleManager {

    /**
     * List.of makes the list unmodifiable, so getModules returns this same list and any add or
     * remove on it throws UnsupportedOperationException.
     */
    private final List<Module> modules = List.of(
            new ArmorStatus(), new CoordsFps(), new CpsCounter(), new DurabilityWarning(), new Keystrokes(),
            new LowHealthWarning(), new PingDisplay(), new PotionHud(), new SessionTimer(), new Speedometer(),
            new BlockOutlineColor(), new CustomCrosshair(), new CustomHitColor(), new NoVignette(),
            new FreelookCamera(), new NoHurtCamera(), new ParticleReducer(), new ToggleSprint(), new VeinMiner(),
            new ZoomKey());

    /**
     * Each instance registers its own callback, so a second instance would draw every enabled
     * module again in the same frame.
     */
    public ModuleManager() {
        // Drawn as the HUD editor draws them, so dragged positions apply in game too.
        HudRenderCallback.EVENT.register((ctx, tickDelta) -> {
            for (Module mod : modules) {
                // Disabled modules are skipped; enabled ones without their own onHudRender still
                // get the matrix push and pop but draw nothing.
                if (mod.isEnabled()) mod.renderAtLayout(ctx, tickDelta);
            }
        });
    }

    public List<Module> getModules() {
        return modules;
    }

    public List<Module> getByCategory(Category category) {
        // Keeps list order; toList returns an unmodifiable list, empty for a category no module
        // uses.
        return modules.stream().filter(m -> m.getCategory() == category).toList();
    }

    /**
     * Returns null when no module has the name.
     */
    public Module getByName(String name) {
        // Exact, case-sensitive match; with duplicate names the first in list order wins.
        for (Module m : modules) {
            if (m.getName().equals(name)) return m;
        }
        return null;
    }
}
