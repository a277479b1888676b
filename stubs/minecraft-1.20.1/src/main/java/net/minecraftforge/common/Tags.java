// Stand-in for Forge's Tags.
package net.minecraftforge.common;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;

public final class Tags {
    private Tags() {
    }

    public static final class Biomes {
        public static final TagKey<Biome> IS_COLD = TagKey.m_203882_(Registries.f_256952_, new ResourceLocation("forge", "is_cold"));

        private Biomes() {
        }
    }
}
