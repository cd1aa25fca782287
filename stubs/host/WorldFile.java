// Stand-in for the game server: the joined world is read from a JSON file (player, blocks, target).
package host;

import com.google.gson.Gson;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_634;
import net.minecraft.class_636;
import net.minecraft.class_638;
import net.minecraft.class_746;

public final class WorldFile {
    record Item(String id, int damage, int maxDamage) {
        class_1799 stack() { return new class_1799(id, damage, maxDamage); }
    }
    record Effect(String name, int amplifier, int duration, boolean beneficial) {}
    record Block(String id, int[] pos) {}
    record Player(double[] pos, double[] velocity, float yaw, float pitch, float health, int food, int hurtTime,
                  boolean inWater, boolean climbing, int ping, Item mainHand, Map<String, Item> armor, List<Effect> effects) {}
    record World(Player player, List<Block> blocks, int[] target) {}

    private static final Map<String, class_1304> ARMOR = Map.of("head", class_1304.field_6169, "chest", class_1304.field_6174,
            "legs", class_1304.field_6172, "feet", class_1304.field_6166);

    private WorldFile() {}

    public static void join(class_310 client, Path file) {
        World data;
        try (Reader reader = Files.newBufferedReader(file)) {
            data = new Gson().fromJson(reader, World.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Player p = data.player();
        class_746 player = new class_746();
        player.setPosition(p.pos()[0], p.pos()[1], p.pos()[2]);
        player.setVelocity(new class_243(p.velocity()[0], p.velocity()[1], p.velocity()[2]));
        player.method_36456(p.yaw());
        player.method_36457(p.pitch());
        player.setStats(p.health(), p.food(), p.hurtTime(), p.inWater(), p.climbing());
        if (p.mainHand() != null) player.equipStack(class_1304.field_6173, p.mainHand().stack());
        if (p.armor() != null) p.armor().forEach((slot, item) -> player.equipStack(ARMOR.get(slot), item.stack()));
        if (p.effects() != null) for (Effect e : p.effects()) {
            player.method_6026().add(new class_1293(new class_1291(e.name(), e.beneficial()), e.duration(), e.amplifier()));
        }
        class_638 world = new class_638();
        for (Block b : data.blocks()) world.setBlockState(new class_2338(b.pos()[0], b.pos()[1], b.pos()[2]), class_2248.of(b.id()).getDefaultState());
        client.field_1687 = world;
        client.field_1724 = player;
        client.field_1761 = new class_636(world);
        client.networkHandler = new class_634(player.method_5667(), p.ping());
        client.field_1765 = data.target() == null ? null : new class_3965(new class_2338(data.target()[0], data.target()[1], data.target()[2]));
    }
}
