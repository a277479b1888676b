package com.github.alexthe666.iceandfire.event;

import com.github.alexthe666.iceandfire.IceAndFire;
import com.github.alexthe666.iceandfire.world.LocatableStructure;
import com.github.alexthe666.iceandfire.world.StructureLocatorData;
import com.github.alexthe666.iceandfire.world.gen.WorldGenFireDragonRoosts;
import com.github.alexthe666.iceandfire.world.gen.WorldGenGorgonTemple;
import com.github.alexthe666.iceandfire.world.gen.WorldGenIceDragonRoosts;
import com.github.alexthe666.iceandfire.world.gen.WorldGenLightningDragonRoosts;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.fml.common.IWorldGenerator;

/**
 * The mod's structure generator for every dimension but the dreadlands: places gorgon temples and dragon roosts
 * where config, biome and chance allow, records each placed structure, and places the structure a teleporter
 * search asks for in the chunk it is populating.
 */
public class WorldGenEvents implements IWorldGenerator {
    /**
     * One chunk in this many gets a roost attempt of each kind, or a temple attempt.
     */
    private static final int ROOST_CHANCE = 150;
    private static final int TEMPLE_CHANCE = 200;
    private static final LocatableStructure[] GENERATED = {LocatableStructure.GORGON_TEMPLE, LocatableStructure.FIRE_DRAGON_ROOST,
            LocatableStructure.ICE_DRAGON_ROOST, LocatableStructure.LIGHTNING_DRAGON_ROOST};

    @Override
    public void generate(Random random, int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator, IChunkProvider chunkProvider) {
        // Population covers the 16x16 area 8 blocks in from the chunk corner.
        BlockPos area = new BlockPos(chunkX * 16 + 8, 0, chunkZ * 16 + 8);
        LocatableStructure target = StructureSearch.getPopulationTarget(world, area);
        for (LocatableStructure structure : GENERATED) {
            boolean searched = structure == target;
            int chance = structure == LocatableStructure.GORGON_TEMPLE ? TEMPLE_CHANCE : ROOST_CHANCE;
            if (!canExploreDimension(world, structure) || !searched && random.nextInt(chance) != 0) {
                continue;
            }
            BlockPos pos = getHeight(world, area.func_177982_a(random.nextInt(16), 0, random.nextInt(16)));
            if (!canExploreAt(world, structure, pos)) {
                continue;
            }
            BlockPos placed = place(world, random, structure, pos, candidate -> canExploreAt(world, structure, candidate),
                    searched ? StructureSearch.getNearbySites(world) : Collections.emptyList());
            if (placed != null) {
                StructureLocatorData.record(world, structure, placed);
            }
        }
    }

    private static BlockPos place(World world, Random random, LocatableStructure structure, BlockPos pos, Predicate<BlockPos> allowed, List<BlockPos> nearbySites) {
        switch (structure) {
            case GORGON_TEMPLE:
                return new WorldGenGorgonTemple().func_180709_b(world, random, pos) ? pos : null;
            case FIRE_DRAGON_ROOST: {
                WorldGenFireDragonRoosts roost = new WorldGenFireDragonRoosts();
                return roost.generate(world, random, pos, allowed, nearbySites) ? roost.getLastGeneratedPosition() : null;
            }
            case ICE_DRAGON_ROOST: {
                WorldGenIceDragonRoosts roost = new WorldGenIceDragonRoosts();
                return roost.generate(world, random, pos, allowed, nearbySites) ? roost.getLastGeneratedPosition() : null;
            }
            default: {
                WorldGenLightningDragonRoosts roost = new WorldGenLightningDragonRoosts();
                return roost.generate(world, random, pos, allowed, nearbySites) ? roost.getLastGeneratedPosition() : null;
            }
        }
    }

    /**
     * The top of the column, loading or generating its chunk first so positions beyond the chunk being populated
     * still answer.
     */
    public static BlockPos getHeight(World world, BlockPos pos) {
        return new BlockPos(pos.func_177958_n(), world.func_72964_e(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4).func_76611_b(pos.func_177958_n() & 15, pos.func_177952_p() & 15), pos.func_177952_p());
    }

    /**
     * True when this generator places the structure in this world: it is enabled and the world is not the dreadlands.
     */
    public static boolean canExploreDimension(World world, LocatableStructure structure) {
        return Arrays.asList(GENERATED).contains(structure) && structure.isEnabled() && world.provider.getDimension() != IceAndFire.CONFIG.dreadlandsDimensionId;
    }

    /**
     * True when the structure's biome rules allow the biome at the position.
     */
    public static boolean canExploreAt(World world, LocatableStructure structure, BlockPos pos) {
        Biome biome = world.func_180494_b(pos);
        return structure.allows(biome, BiomeDictionary.getTypes(biome));
    }
}
