/*
 * Keeps, for each world, the positions at which each locatable structure was recorded, and saves
 * them as NBT. record creates the saved data when needed and calls func_76185_a only when a
 * position is new. getKnown and findNearest only read the data, and return an empty set or null
 * when nothing was saved. Positions keep their insertion order in memory and across a save and
 * reload, because the lists are written and read in set order.
 */
package com.github.alexthe666.iceandfire.world;

import com.github.alexthe666.iceandfire.IceAndFire;

import java.util.EnumMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagLong;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.storage.MapStorage;
import net.minecraft.world.storage.WorldSavedData;

public final class StructureLocatorData extends WorldSavedData {
    private static final String ID = "iceandfire_structure_locations";
    /**
     * A structure gets an entry only once a position is recorded or loaded, so no entry here is
     * ever an empty set.
     */
    private final Map<LocatableStructure, Set<BlockPos>> locations =
        new EnumMap<>(LocatableStructure.class);

    public StructureLocatorData(String name) {
        super(name);
    }

    /**
     * With create false, returns null for a world that has no saved data yet; the read-only
     * methods below rely on this so they never create it.
     */
    @Nullable
    private static StructureLocatorData get(World world, boolean create) {
        MapStorage storage = world.getPerWorldStorage();
        StructureLocatorData data = (StructureLocatorData)storage.func_75742_a(StructureLocatorData.class, ID);

        if (data == null && create) {
            data = new StructureLocatorData(ID);
            storage.func_75745_a(ID, data);
        }

        return data;
    }

    public static void record(World world, LocatableStructure structure, BlockPos pos) {
        if (!IceAndFire.CONFIG.enableStructureLocator) {
            return;
        }

        // add returns false for a position that is already present, so recording the same spot
        // again changes nothing and skips func_76185_a.
        StructureLocatorData data = get(world, true);
        if (data.locations
            .computeIfAbsent(structure, ignored -> new LinkedHashSet<>())
            .add(pos.func_185334_h())) {
            data.func_76185_a();
        }
    }

    public static Set<BlockPos> getKnown(World world, LocatableStructure structure) {
        StructureLocatorData data = get(world, false);
        Set<BlockPos> knownLocations = data == null ? null : data.locations.get(structure);
        // Every call returns a fresh copy, so callers may change it without touching the stored
        // set.
        return knownLocations == null ? new HashSet<>() : new HashSet<>(knownLocations);
    }

    @Nullable
    public static BlockPos findNearest(World world, LocatableStructure structure, BlockPos start) {
        return findNearest(world, structure, start, null);
    }

    /**
     * Compares squared horizontal distance only, ignoring Y, and skips positions that are excluded
     * or rejected by world.func_175723_af().func_177746_a. Because the comparison is strict, ties
     * keep the earlier position: from (0,64,0), both (3,10,4) and (-5,200,0) score 25, and
     * whichever was recorded first wins. Returns null if no position qualifies.
     */
    @Nullable
    public static BlockPos findNearest(World world, LocatableStructure structure, BlockPos start,
                                       @Nullable Set<BlockPos> excluded) {
        StructureLocatorData data = get(world, false);
        Set<BlockPos> knownLocations = data == null ? null : data.locations.get(structure);
        if (knownLocations == null) {
            return null;
        }

        BlockPos closest = null;
        double closestDistance = Double.POSITIVE_INFINITY;

        for (BlockPos location : knownLocations) {
            if (excluded != null && excluded.contains(location)) {
                continue;
            }

            double dx = (double)location.func_177958_n() - start.func_177958_n();
            double dz = (double)location.func_177952_p() - start.func_177952_p();
            double distance = dx * dx + dz * dz;

            if (distance < closestDistance && world.func_175723_af().func_177746_a(location)) {
                closest = location;
                closestDistance = distance;
            }
        }

        return closest;
    }

    @Override
    public void func_76184_a(NBTTagCompound nbt) {
        // Clearing first makes a reload replace the map rather than merge into it; only keys
        // matching a current getId are read, and empty lists create no entry.
        locations.clear();

        for (LocatableStructure structure : LocatableStructure.values()) {
            NBTTagList stored = nbt.func_150295_c(structure.getId(), 4);
            if (stored.func_74745_c() == 0) {
                continue;
            }

            Set<BlockPos> storedLocations = new LinkedHashSet<>();
            for (int i = 0; i < stored.func_74745_c(); i++) {
                // Each element is cast to NBTTagLong, which matches the tags that func_189551_b
                // writes.
                long packedPosition = ((NBTTagLong)stored.func_179238_g(i)).func_150291_c();
                storedLocations.add(BlockPos.func_177969_a(packedPosition));
            }

            locations.put(structure, storedLocations);
        }
    }

    @Override
    public NBTTagCompound func_189551_b(NBTTagCompound nbt) {
        for (Map.Entry<LocatableStructure, Set<BlockPos>> entry : locations.entrySet()) {
            NBTTagList list = new NBTTagList();
            for (BlockPos location : entry.getValue()) {
                list.func_74742_a(new NBTTagLong(location.func_177986_g()));
            }
            nbt.func_74782_a(entry.getKey().getId(), list);
        }

        return nbt;
    }

}
