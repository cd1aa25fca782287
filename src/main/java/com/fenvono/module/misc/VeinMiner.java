/*
 * Breaks a connected group of identical ore blocks one after another while the attack binding
 * stays held. On the press tick, beginChain flood-fills matching neighbours of the targeted block
 * into vein. On each later tick, continueChain starts or continues breaking the block at nextIndex
 * through field_1761, and advances once that position reads as air. Releasing the key, missing
 * client state, a non-null field_1755 or toggling the module all go through reset.
 */
package com.fenvono.module.misc;

import com.fenvono.module.Category;
import com.fenvono.module.Module;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_7923;

public class VeinMiner extends Module {
    private static final int MAX_BLOCKS = 64;
    /**
     * MAX_SEARCH caps how many positions may be marked visited, which bounds the flood fill even
     * around non-matching neighbours.
     */
    private static final int MAX_SEARCH = 64;

    private final List<class_2338> vein = new ArrayList<>();
    private int nextIndex = 0;
    private boolean attackWasDown = false;
    private boolean chainActive = false;
    private boolean miningCurrent = false;

    public VeinMiner() {
        super("Vein Miner", "Mines a connected ore vein through normal tool breaking, capped at 64.", Category.MISC);
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (!isEnabled() || client.field_1724 == null || client.field_1687 == null
                    || client.field_1761 == null || client.field_1755 != null) {
                // Cancelling outright means a chain never resumes mid-vein once these conditions
                // clear.
                reset();
                return;
            }

            boolean attackDown = client.field_1690.field_1886.method_1434();
            // A chain starts only on the press tick and continues in that same tick; holding the
            // key without a fresh press never rescans.
            if (attackDown && !attackWasDown) beginChain(client);
            if (attackDown && chainActive) continueChain(client);
            if (!attackDown) reset();
            attackWasDown = attackDown;
        });
    }

    @Override public void onEnable() { reset(); }
    @Override public void onDisable() { reset(); }

    private void beginChain(class_310 client) {
        if (client.field_1765 == null || client.field_1765.method_17783() != class_239.class_240.field_1332) return;
        class_3965 hit = (class_3965) client.field_1765;
        class_2338 origin = hit.method_17777();
        class_2680 state = client.field_1687.method_8320(origin);
        class_1799 tool = client.field_1724.method_6047();
        if (!isOre(state) || !tool.method_7951(state)) return;

        vein.clear();
        collectVein(client, origin, state);
        // A single-block vein leaves chainActive false, so normal mining alone handles it.
        if (vein.size() <= 1) return;

        nextIndex = 0;
        chainActive = true;
        miningCurrent = false;
    }

    private void continueChain(class_310 client) {
        if (nextIndex >= vein.size()) {
            reset();
            return;
        }

        class_2338 current = vein.get(nextIndex);
        // An air position is skipped, including the origin once the player's own attack breaks it.
        // Clearing miningCurrent gives the next block a fresh start call.
        if (client.field_1687.method_8320(current).method_26215()) {
            nextIndex++;
            miningCurrent = false;
            return;
        }

        // The first block is broken by the player's own attack.
        if (nextIndex == 0) return;

        if (!miningCurrent) {
            // A failed start stops the whole chain rather than skipping to the next block.
            if (!client.field_1761.method_2910(current, class_2350.field_11036)) {
                reset();
                return;
            }
            miningCurrent = true;
        }
        client.field_1761.method_2902(current, class_2350.field_11036);
    }

    private void collectVein(class_310 client, class_2338 origin, class_2680 state) {
        Set<class_2338> visited = new HashSet<>();
        ArrayDeque<class_2338> queue = new ArrayDeque<>();
        queue.add(origin);
        visited.add(origin);

        // This is a breadth-first search, so nearer blocks are mined first. The origin already
        // counts as visited, so at most 63 further positions are ever queued.
        while (!queue.isEmpty() && vein.size() < MAX_BLOCKS && visited.size() <= MAX_SEARCH) {
            class_2338 pos = queue.removeFirst();
            if (!client.field_1687.method_8320(pos).equals(state)) continue;
            vein.add(pos);
            for (class_2350 direction : class_2350.values()) {
                if (visited.size() >= MAX_SEARCH) break;
                class_2338 next = pos.method_10093(direction);
                if (visited.add(next) && client.field_1687.method_8320(next).equals(state)) {
                    queue.addLast(next);
                }
            }
        }
    }

    private boolean isOre(class_2680 state) {
        String path = class_7923.field_41175.method_10221(state.method_26204()).method_12832();
        // Matches by substring of the registry path, so any block whose path contains "ore"
        // counts, plus the one exact name.
        return path.contains("ore") || path.equals("ancient_debris");
    }

    private void reset() {
        vein.clear();
        nextIndex = 0;
        chainActive = false;
        miningCurrent = false;
    }
}
