// Stand-in: Minecraft 1.12.2 overworld terrain.
package net.minecraft.world.gen;

import java.util.*;
import net.minecraft.block.state.*;
import net.minecraft.init.*;
import net.minecraft.util.math.*;
import net.minecraft.world.*;
import net.minecraft.world.biome.*;
import net.minecraft.world.chunk.*;

public class ChunkGeneratorOverworld implements IChunkGenerator {
	private final World world;
	private final NoiseGeneratorPerlin noise;

	public ChunkGeneratorOverworld(World world, long seed) {
		this.world = world;
		noise = new NoiseGeneratorPerlin(new Random(seed), 3);
	}

	/**
	 * Height comes from 2D noise around 64, while Minecraft builds terrain from 3D density noise.
	 */
	public int getSurfaceY(int x, int z) { return 64 + (int) Math.round(noise.func_151601_a(x / 64.0D, z / 64.0D) * 5.0D); }

	@Override public Chunk func_185932_a(int cx, int cz) {
		Chunk chunk = new Chunk(world, cx, cz);
		IBlockState[][] sections = chunk.sections();
		for (int bx = 0; bx < 16; bx++) {
			for (int bz = 0; bz < 16; bz++) {
				int x = cx * 16 + bx, z = cz * 16 + bz, top = getSurfaceY(x, z);
				Biome biome = world.func_180494_b(new BlockPos(x, 0, z));
				for (int y = 0; y <= Math.max(top + 1, 62); y++) {
					IBlockState state = y == 0 ? Blocks.field_150357_h.func_176223_P() : y < top - 3 ? Blocks.field_150348_b.func_176223_P()
							: y < top ? biome.field_76753_B : y == top ? (top < 62 ? biome.field_76753_B : biome.field_76752_A)
							: y <= 62 ? Blocks.field_150355_j.func_176223_P() : biome.func_76746_c() ? Blocks.field_150431_aC.func_176223_P() : null;
					if (state == null) continue;
					if (sections[y >> 4] == null) sections[y >> 4] = new IBlockState[4096];
					sections[y >> 4][(y & 15) << 8 | bz << 4 | bx] = state;
				}
			}
		}
		chunk.func_76603_b();
		return chunk;
	}

	/**
	 * Does nothing, while Minecraft's overworld populate places ores, trees, lakes and structures.
	 */
	@Override public void func_185931_b(int x, int z) { }
}
