/*
 * Collects leaf positions per dimension during a tick and flushes them at that dimension's
 * world-tick end. Queuing runs only on the server and only when the leaf-burn config option is
 * set. Flushing removes the dimension's list, splits it by element, and for each element samples
 * up to 600 entries, packs them as offsets from one origin with a shared state palette, and sends
 * them to players near that origin.
 */
package com.github.alexthe666.iceandfire.util;

import com.github.alexthe666.iceandfire.IceAndFire;
import com.github.alexthe666.iceandfire.message.MessageTreeLeafDissolve;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Server-side queue of burning-tree leaf blocks. Flushed at the end of each
 * {@link TickEvent.WorldTickEvent}, sending one packet per element.
 */
@Mod.EventBusSubscriber(modid = "iceandfire")
public class LeafBurnEffects {

    private static final int MAX_LEAVES_PER_PACKET = 600;
    private static final int SEND_RADIUS = 96;

    /**
     * Keyed by dimension id; the tick handler removes a dimension's list, so each entry is sent at
     * most once.
     */
    private static final Map<Integer, List<Entry>> PENDING = new HashMap<>();

    private static class Entry {
        final BlockPos pos;
        final int stateId;
        final int distance;
        final int element;

        Entry(BlockPos pos, int stateId, int distance, int element) {
            this.pos = pos;
            this.stateId = stateId;
            this.distance = distance;
            this.element = element;
        }
    }

    /** Queue a leaf for the burn-effect batch. */
    public static void queue(World world, BlockPos pos, IBlockState visualState, int distance, int element) {
        if (world.field_72995_K || !IceAndFire.CONFIG.leafBurnEffects) {
            return;
        }
        // Positions are stored immutably because callers may pass mutable positions that change
        // after queuing.
        List<Entry> list = PENDING.computeIfAbsent(world.field_73011_w.getDimension(), dim -> new ArrayList<>());
        // Caps each dimension at 2400 queued leaves per tick; extras are dropped silently.
        if (list.size() < 2400) {
            list.add(new Entry(pos.func_185334_h(), Block.func_176210_f(visualState), distance, element));
        }
    }

    @SubscribeEvent
    public static void onWorldTick(TickEvent.WorldTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.side != Side.SERVER) {
            return;
        }
        int dim = event.world.field_73011_w.getDimension();
        // Removing rather than reading also frees the map slot until the next queue call.
        List<Entry> list = PENDING.remove(dim);

        if (list != null && !list.isEmpty()) {
            // Group by element so each packet carries a single element.
            Map<Integer, List<Entry>> byElement = new HashMap<>();
            for (Entry e : list) {
                byElement.computeIfAbsent(e.element, k -> new ArrayList<>()).add(e);
            }
            for (Map.Entry<Integer, List<Entry>> group : byElement.entrySet()) {
                send(event.world, group.getKey(), group.getValue());
            }
        }
    }

    private static void send(World world, int element, List<Entry> entries) {
        // Never empty here, because groups are only created when an entry is added.
        List<Entry> sample = entries;
        if (sample.size() > MAX_LEAVES_PER_PACKET) {
            sample = new ArrayList<>(entries);
            // A shuffle using the world's random source makes the 600 kept leaves a random sample
            // rather than the first ones queued.
            Collections.shuffle(sample, world.field_73012_v);
            sample = sample.subList(0, MAX_LEAVES_PER_PACKET);
        }

        // All offsets are relative to the first sampled position, which also centres the send
        // radius.
        BlockPos origin = sample.get(0).pos;
        List<Integer> paletteList = new ArrayList<>();
        List<int[]> records = new ArrayList<>();
        for (Entry e : sample) {
            int palIdx = paletteList.indexOf(e.stateId);
            if (palIdx < 0) {
                // The palette is limited to 255 state ids; leaves needing a new id after that are
                // skipped, while leaves reusing existing ids still go in.
                if (paletteList.size() >= 255) {
                    continue;
                }
                palIdx = paletteList.size();
                paletteList.add(e.stateId);
            }
            int dx = e.pos.func_177958_n() - origin.func_177958_n();
            int dy = e.pos.func_177956_o() - origin.func_177956_o();
            int dz = e.pos.func_177952_p() - origin.func_177952_p();
            // Leaves whose offset on any axis exceeds the short range are skipped.
            if (Math.abs(dx) > Short.MAX_VALUE || Math.abs(dy) > Short.MAX_VALUE || Math.abs(dz) > Short.MAX_VALUE) {
                continue;
            }
            // Each record holds x, y and z offsets, palette index and distance, in that order.
            records.add(new int[]{dx, dy, dz, palIdx, e.distance});
        }

        int[] palette = paletteList.stream().mapToInt(Integer::intValue).toArray();
        MessageTreeLeafDissolve msg = new MessageTreeLeafDissolve(origin, element, palette, records);
        IceAndFire.NETWORK_WRAPPER.sendToAllAround(msg, new NetworkRegistry.TargetPoint(world.field_73011_w.getDimension(),
                origin.func_177958_n(), origin.func_177956_o(), origin.func_177952_p(), SEND_RADIUS));
    }
}
