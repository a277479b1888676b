/*
 * Builds a fixed-position castle in the Dread Lands one chunk-sized slice at a time, so each
 * chunk's population only writes blocks inside its own columns. generateSlice intersects the
 * chunk's 16x16 area with the castle footprint and checks the biome at the castle corner. It then
 * lays a dread-stone foundation under that area and places each castle template piece overlapping
 * it, clipped to the same area. Every slice takes its base height and biome from the castle corner
 * rather than from its chunk, so separately generated slices line up. The single PROCESSOR
 * instance is shared by all template placements.
 */
package com.github.alexthe666.iceandfire.world.gen;

import com.github.alexthe666.iceandfire.block.IafBlockRegistry;
import com.github.alexthe666.iceandfire.world.BiomeSpawnFilter;
import com.github.alexthe666.iceandfire.world.dimension.ChunkProviderDreadLands;
import com.github.alexthe666.iceandfire.world.gen.processor.DreadCastleProcessor;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.structure.StructureBoundingBox;
import net.minecraft.world.gen.structure.template.PlacementSettings;
import net.minecraft.world.gen.structure.template.Template;
import net.minecraft.world.gen.structure.template.TemplateManager;

public final class WorldGenCastle {
    /**
     * The footprint starts at this x/z corner and spans WIDTH by DEPTH blocks, so x runs -126..153
     * and z runs -330..-51 inclusive.
     */
    private static final int CASTLE_X = -126;
    private static final int CASTLE_Z = -330;
    private static final int WIDTH = 280;
    private static final int HEIGHT = 130;
    private static final int DEPTH = 280;
    /**
     * Template pieces sit on a 32-block grid anchored at the castle corner, and the name
     * castle_X_Y_Z gives the grid cell.
     */
    private static final int PART_SIZE = 32;
    private static final int FOUNDATION_HEIGHT = 20;
    private static final DreadCastleProcessor PROCESSOR = new DreadCastleProcessor();

    private WorldGenCastle() { }

    public static void generateSlice(World world, ChunkProviderDreadLands generator, int chunkX, int chunkZ) {
        // The slice starts 8 blocks into the chunk, e.g. chunkX -8 gives x = -120, covering
        // -120..-105.
        int x = (chunkX << 4) + 8;
        int z = (chunkZ << 4) + 8;
        // Clips the slice to the footprint, e.g. chunkX -9 covers -136..-121, which clips to
        // -126..-121; a chunk wholly outside leaves min above max.
        int minX = Math.max(x, CASTLE_X);
        int minZ = Math.max(z, CASTLE_Z);
        int maxX = Math.min(x + 15, CASTLE_X + WIDTH - 1);
        int maxZ = Math.min(z + 15, CASTLE_Z + DEPTH - 1);
        if (minX > maxX || minZ > maxZ) {
            return;
        }
        // The biome is sampled at the castle corner, not at this slice, so every slice gets the
        // same answer and the castle is built whole or not at all.
        if (!BiomeSpawnFilter.DREAD_CASTLE.allows(world.func_72959_q().func_180631_a(new BlockPos(CASTLE_X, 0, CASTLE_Z)), true)) {
            return;
        }

        // The base height also comes from the castle corner, so all slices share one foundation
        // level.
        int originY = generator.getCastleBaseY(CASTLE_X, CASTLE_Z);
        int foundationY = originY - 1;
        IBlockState foundation = IafBlockRegistry.dread_stone.func_176223_P();
        // Both opposite corners must already be dread stone to skip, since a slice's foundation is
        // filled in one pass.
        if (world.func_180495_p(new BlockPos(minX, foundationY, minZ)) == foundation
                && world.func_180495_p(new BlockPos(maxX, foundationY, maxZ)) == foundation) {
            // This slice of the castle was already placed.
            return;
        }

        TemplateManager manager = world.func_72860_G().func_186340_h();
        // The box limits every template to this slice's columns over the full height, so a piece
        // spanning several chunks writes only the part inside this one; neighbouring chunks write
        // the rest.
        PlacementSettings settings = new PlacementSettings()
                .func_186223_a(new StructureBoundingBox(minX, 0, minZ, maxX, world.func_72800_K() - 1, maxZ));

        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int blockX = minX; blockX <= maxX; blockX++) {
            for (int blockZ = minZ; blockZ <= maxZ; blockZ++) {
                // Twenty layers from one below the base up to base+18; template pieces placed from
                // originY are written afterwards, over these layers.
                for (int y = foundationY; y < foundationY + FOUNDATION_HEIGHT; y++) {
                    world.func_180501_a(pos.func_181079_c(blockX, y, blockZ), foundation, 2);
                }
            }
        }

        // partY takes 0..4, because 4*32 = 128 is below 130 and 160 is not.
        for (int partY = 0; partY * PART_SIZE < HEIGHT; partY++) {
            // Offsets from the corner are never negative after clipping, so division floors;
            // offsets 26..41 map to parts 0..1, so a slice crossing a grid line places both
            // pieces.
            for (int partX = (minX - CASTLE_X) / PART_SIZE; partX <= (maxX - CASTLE_X) / PART_SIZE; partX++) {
                for (int partZ = (minZ - CASTLE_Z) / PART_SIZE; partZ <= (maxZ - CASTLE_Z) / PART_SIZE; partZ++) {
                    ResourceLocation id = new ResourceLocation("iceandfire", "castle/castle_" + partX + "_" + partY + "_" + partZ);
                    Template template = manager.func_186237_a(null, id);
                    // Grid cells for which no template is returned are skipped.
                    if (template == null) {
                        continue;
                    }
                    BlockPos partOrigin = new BlockPos(CASTLE_X + partX * PART_SIZE, originY + partY * PART_SIZE, CASTLE_Z + partZ * PART_SIZE);
                    template.func_189960_a(world, partOrigin, PROCESSOR, settings, 2);
                }
            }
        }
    }
}
