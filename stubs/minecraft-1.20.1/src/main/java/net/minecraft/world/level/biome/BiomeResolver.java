// Stand-in for Minecraft's BiomeResolver.
package net.minecraft.world.level.biome;

import net.minecraft.core.Holder;

public interface BiomeResolver {
    Holder<Biome> m_203407_(int x, int y, int z, Climate.Sampler sampler);
}
