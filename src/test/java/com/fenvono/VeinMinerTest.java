/*
 * Checks Vein Miner by setting blocks, holding the attack button on one with a chosen tool for
 * some ticks, and reading the order of breaks from the Last broken line of the HUD text. Each test
 * works at its own z.
 */
package com.fenvono;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3965;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class VeinMinerTest {
    private static final String PICKAXE = "minecraft:iron_pickaxe", ORE = "minecraft:iron_ore", STONE = "minecraft:stone";

    @BeforeAll
    static void join() throws Exception {
        Game.join("{\"modules\": {\"Vein Miner\": true}}");
    }

    private static void set(String id, int x, int y, int z) {
        Game.client.field_1687.setBlockState(new class_2338(x, y, z), class_2248.of(id).getDefaultState());
    }

    private static String at(int x, int y, int z) {
        return Game.client.field_1687.method_8320(new class_2338(x, y, z)).method_26204().toString();
    }

    private static String lastBroken() {
        // The greedy .* removes everything through the last ' at ', leaving x y z. If no such line
        // exists, orElseThrow fails the test.
        return Game.text().lines().filter(l -> l.startsWith("Last broken: ")).findFirst().orElseThrow().replaceAll(".* at ", "");
    }

    /** Holds the attack button on the block at x y z with the tool for some ticks; returns where blocks broke, in order. */
    private static List<String> mine(String tool, int x, int y, int z, int ticks) {
        Game.client.field_1724.equipStack(class_1304.field_6173, new class_1799(tool, 0, 250));
        Game.client.field_1765 = new class_3965(new class_2338(x, y, z));
        List<String> broken = new ArrayList<>();
        String last = lastBroken();
        Game.mouse(0, true);
        for (int i = 0; i < ticks; i++) {
            Game.tick(1);
            // Only changes of the line are counted, so a break at the same place as the one before
            // would not be seen.
            if (!lastBroken().equals(last)) broken.add(last = lastBroken());
        }
        Game.mouse(0, false);
        // One tick after release lets the next call start with the button up.
        Game.tick(1);
        return broken;
    }

    @Test
    void pickaxeBreaksTheWholeVeinBreadthFirstAndLeavesTheStone() {
        set(ORE, 0, 66, 2);
        // Block 0 66 2 touches only 0 65 2, so its coming after all three neighbours of the start
        // shows a breadth-first order.
        assertEquals(List.of("0 64 2", "0 65 2", "0 64 3", "1 64 2", "0 66 2"), mine(PICKAXE, 0, 64, 2, 40));
        assertEquals(STONE, at(-1, 64, 2));
        assertEquals(STONE, at(0, 63, 2));
    }

    @Test
    void onlyOresWithASuitableToolChain() {
        for (int y : new int[] {64, 65}) {
            set(STONE, 0, y, 20);
            set(ORE, 2, y, 20);
        }
        // Stone stands at x 0 and ore at x 2, each two high. Stone does not chain with a pickaxe,
        // and ore does not chain with a stick.
        assertEquals(List.of("0 64 20"), mine(PICKAXE, 0, 64, 20, 30));
        assertEquals(STONE, at(0, 65, 20));
        assertEquals(List.of("2 64 20"), mine("minecraft:stick", 2, 64, 20, 30));
        assertEquals(ORE, at(2, 65, 20));
    }

    @Test
    void chainEndsWhenTheButtonIsReleasedAndAPressOnAirStartsNone() {
        for (int x = 0; x < 4; x++) set(ORE, x, 64, 30);
        assertEquals(List.of("0 64 30", "1 64 30"), mine(PICKAXE, 0, 64, 30, 12));
        // 12 ticks broke two blocks before the release stopped the chain. The press now falls on
        // air at 0 64 30 and breaks nothing.
        assertEquals(List.of(), mine(PICKAXE, 0, 64, 30, 40));
        assertEquals(ORE, at(2, 64, 30));
        assertEquals(ORE, at(3, 64, 30));
    }

    @Test
    void chainStopsAt64Blocks() {
        for (int x = -4; x <= 4; x++) for (int y = 60; y <= 68; y++) for (int z = 56; z <= 64; z++) set(ORE, x, y, z);
        // A 9x9x9 cube holds 729 ores, yet 400 ticks end with exactly 64 broken.
        assertEquals(64, mine(PICKAXE, 0, 64, 60, 400).size());
    }
}
