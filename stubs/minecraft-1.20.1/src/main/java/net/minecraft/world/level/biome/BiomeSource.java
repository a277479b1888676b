// Stand-in for Minecraft's BiomeSource: one biome everywhere.
package net.minecraft.world.level.biome;

import net.minecraft.core.Holder;

public class BiomeSource implements BiomeResolver {
    public Holder<Biome> defaultBiome;

    public BiomeSource(Holder<Biome> defaultBiome) { this.defaultBiome = defaultBiome; }

    /**
     * Always defaultBiome; Minecraft's method is abstract.
     */
    @Override
    public Holder<Biome> m_203407_(int x, int y, int z, Climate.Sampler sampler) { return defaultBiome; }
}
