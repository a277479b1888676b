// Stand-in for Minecraft's BiomeSource: one biome everywhere unless a column is given its own.
package net.minecraft.world.level.biome;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;

public class BiomeSource implements BiomeResolver {
    private final Map<Long, Holder<Biome>> columns = new HashMap<>();
    public Holder<Biome> defaultBiome;

    public BiomeSource(Holder<Biome> defaultBiome) { this.defaultBiome = defaultBiome; }

    /** Sets the biome of the block column at x, z. */
    private static long key(int qx, int qz) { return (long) qx << 32 | qz & 0xFFFFFFFFL; }

    @Override
    public Holder<Biome> m_203407_(int x, int y, int z, Climate.Sampler sampler) {
        return columns.getOrDefault(key(x, z), defaultBiome);
    }
}
