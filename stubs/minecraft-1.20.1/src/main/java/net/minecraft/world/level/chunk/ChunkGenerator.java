// Stand-in for Minecraft's ChunkGenerator: flat terrain (bedrock, stone, dirt, grass at y 63) over a biome source.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;

public class ChunkGenerator {
    public static final int SURFACE = 63;
    protected final BiomeSource f_62137_;

    public ChunkGenerator(BiomeSource biomeSource) { this.f_62137_ = biomeSource; }
    public BiomeSource m_62218_() { return f_62137_; }
    public int m_6337_() { return 63; }
    public int m_223235_(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState random) { return SURFACE + 1; }

    /** The generated block at height y of any column. */
    public BlockState terrain(int y, int minY) {
        if (y == minY) { return Blocks.f_50752_.m_49966_(); }
        return y < 60 ? Blocks.f_50069_.m_49966_() : y < SURFACE ? Blocks.f_50493_.m_49966_() : y == SURFACE ? Blocks.f_50440_.m_49966_() : Blocks.f_50016_.m_49966_();
    }
}
