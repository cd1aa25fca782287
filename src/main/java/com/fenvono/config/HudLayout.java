/*
 * Keeps per-module HUD positions keyed by module name and falls back to each module's own default
 * coordinates when none is stored. ConfigManager reads this map through getAll and replaces its
 * contents through loadAll. set and reset save the config at once, while setTransient changes
 * memory only.
 */
package com.fenvono.config;

import com.fenvono.module.Module;

import java.util.HashMap;
import java.util.Map;

public class HudLayout {

    private static final Map<String, int[]> positions = new HashMap<>();

    public static int getX(Module module) {
        int[] pos = positions.get(module.getName());
        return pos != null ? pos[0] : defaultX(module);
    }

    public static int getY(Module module) {
        int[] pos = positions.get(module.getName());
        return pos != null ? pos[1] : defaultY(module);
    }

    /**
     * Offset from the default: a module with default x 10 stored at 25 gives 15, and with nothing
     * stored the result is 0.
     */
    public static int getDx(Module module) {
        return getX(module) - defaultX(module);
    }

    public static int getDy(Module module) {
        return getY(module) - defaultY(module);
    }

    public static void set(Module module, int x, int y) {
        positions.put(module.getName(), new int[]{ x, y });
        ConfigManager.save();
    }

    // Updates the position without persisting it
    public static void setTransient(Module module, int x, int y) {
        positions.put(module.getName(), new int[]{ x, y });
    }

    public static void reset(Module module) {
        positions.remove(module.getName());
        ConfigManager.save();
    }

    /**
     * Returns the map field itself, so a caller's changes alter the stored positions.
     */
    public static Map<String, int[]> getAll() {
        return positions;
    }

    public static void loadAll(Map<String, int[]> data) {
        positions.clear();
        positions.putAll(data);
    }

    public static void clear() {
        positions.clear();
    }

    private static int defaultX(Module m) {
        return m.getHudDefaultX();
    }

    private static int defaultY(Module m) {
        return m.getHudDefaultY();
    }
}
