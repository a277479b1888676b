// Stand-in: Minecraft 1.12.2 one-biome layout.
package net.minecraft.world.biome;

import net.minecraft.util.math.*;

public class BiomeProviderSingle extends BiomeProvider {
	private final Biome biome;

	public BiomeProviderSingle(Biome biome) { super(0L); this.biome = biome; }

	@Override public Biome func_180631_a(BlockPos pos) { return biome; }
}
