package com.github.alexthe666.iceandfire.world.dimension;

import com.github.alexthe666.iceandfire.block.IafBlockRegistry;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraft.world.gen.NoiseGeneratorPerlin;

/**
 * Frozen hills of the dreadlands: stone under frozen dirt and frozen grass, around y 70.
 */
public class ChunkProviderDreadLands implements IChunkGenerator {
    private final World world;
    private final NoiseGeneratorPerlin noise;

    public ChunkProviderDreadLands(World world, long seed) {
        this.world = world;
        this.noise = new NoiseGeneratorPerlin(new Random(seed), 4);
    }

    /**
     * Height of the top ground block of a column.
     */
    private int getSurface(int x, int z) {
        return 70 + (int) Math.round(noise.func_151601_a(x / 96.0D, z / 96.0D) * 8.0D);
    }

    /**
     * The castle stands on the first free block above the terrain, so its base is read from the terrain itself.
     */
    public int getCastleBaseY(int x, int z) {
        return getSurface(x, z) + 1;
    }

    @Override
    public Chunk func_185932_a(int chunkX, int chunkZ) {
        Chunk chunk = new Chunk(world, chunkX, chunkZ);
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int top = getSurface(chunkX * 16 + x, chunkZ * 16 + z);
                for (int y = 0; y <= top; y++) {
                    IBlockState state = y == 0 ? Blocks.field_150357_h.func_176223_P() : y < top - 3 ? Blocks.field_150348_b.func_176223_P()
                            : y < top ? IafBlockRegistry.frozenDirt.func_176223_P() : IafBlockRegistry.frozenGrass.func_176223_P();
                    chunk.func_177436_a(new BlockPos(x, y, z), state);
                }
            }
        }
        chunk.func_76603_b();
        return chunk;
    }

    @Override
    public void func_185931_b(int chunkX, int chunkZ) {
    }
}
