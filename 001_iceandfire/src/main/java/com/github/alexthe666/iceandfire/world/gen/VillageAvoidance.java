/*
 * Reports whether an XZ rectangle overlaps any recorded village bounding box. It first reads the
 * village structure data already saved for the world. If that finds nothing and map features are
 * enabled, it requests every chunk in the rectangle that is not yet loaded. It then checks the
 * saved data again, but only if at least one chunk was requested, since otherwise nothing new
 * could have been added.
 */
package com.github.alexthe666.iceandfire.world.gen;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.structure.MapGenStructureData;
import net.minecraft.world.gen.structure.StructureBoundingBox;

public final class VillageAvoidance {

    private VillageAvoidance() {
    }

    /**
     * The corners may be given in any order; they are normalised to min/max before use.
     */
    public static boolean intersects(World world, BlockPos first, BlockPos second) {
        int minX = Math.min(first.func_177958_n(), second.func_177958_n());
        int minZ = Math.min(first.func_177952_p(), second.func_177952_p());
        int maxX = Math.max(first.func_177958_n(), second.func_177958_n());
        int maxZ = Math.max(first.func_177952_p(), second.func_177952_p());
        if (intersectsKnownVillage(world, minX, minZ, maxX, maxZ)) {
            return true;
        }
        if (!world.func_72912_H().func_76089_r()) {
            return false;
        }

        boolean referencesAdded = false;
        // Block coordinates are shifted right by 4 to get chunk coordinates, so a rectangle from x
        // -20 to 20 covers chunks -2 to 1.
        for (int chunkX = minX >> 4; chunkX <= maxX >> 4; chunkX++) {
            for (int chunkZ = minZ >> 4; chunkZ <= maxZ >> 4; chunkZ++) {
                if (world.func_72863_F().func_186026_b(chunkX, chunkZ) == null) {
                    world.func_72964_e(chunkX, chunkZ);
                    referencesAdded = true;
                }
            }
        }
        return referencesAdded && intersectsKnownVillage(world, minX, minZ, maxX, maxZ);
    }

    /**
     * Reads the saved "Village" structure data; a world with none yet counts as no overlap.
     * Entries not marked valid, or whose bounds array does not hold exactly six ints, are ignored.
     * Only the X and Z extent of each box is compared.
     */
    private static boolean intersectsKnownVillage(World world, int minX, int minZ, int maxX, int maxZ) {
        MapGenStructureData data = (MapGenStructureData) world.getPerWorldStorage()
            .func_75742_a(MapGenStructureData.class, "Village");
        if (data == null) {
            return false;
        }

        NBTTagCompound starts = data.func_143041_a();
        for (String key : starts.func_150296_c()) {
            NBTTagCompound start = starts.func_74775_l(key);
            if (!start.func_74767_n("Valid")) {
                continue;
            }
            int[] bounds = start.func_74759_k("BB");
            if (bounds.length == 6 && new StructureBoundingBox(bounds)
                .func_78885_a(minX, minZ, maxX, maxZ)) {
                return true;
            }
        }
        return false;
    }
}
