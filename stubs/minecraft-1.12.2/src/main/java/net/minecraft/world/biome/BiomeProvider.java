// Stand-in: Minecraft 1.12.2 biome layout.
package net.minecraft.world.biome;

import java.util.*;
import net.minecraft.init.*;
import net.minecraft.util.math.*;

public class BiomeProvider {
	private static final List<Biome> LAYOUT = List.of(Biomes.field_76772_c, Biomes.field_76769_d, Biomes.field_76774_n, Biomes.field_150588_X, Biomes.field_76787_r);
	private final long seed;

	public BiomeProvider(long seed) { this.seed = seed; }

	public Biome func_180631_a(BlockPos pos) {
		// A hash over 128-block cells, not Minecraft's layered biome generation.
		long h = seed ^ (pos.func_177958_n() >> 7) * 341873128712L ^ (pos.func_177952_p() >> 7) * 132897987541L;
		h ^= h >>> 29;
		return LAYOUT.get((int) Math.floorMod(h * 0x9E3779B97F4A7C15L >>> 33, LAYOUT.size()));
	}
}
