// Stand-in for Minecraft's Biomes, with the vanilla biomes and Forge's cold tag bound at bootstrap.
package net.minecraft.world.level.biome;

import java.util.List;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.Tags;

public final class Biomes {
    public static final ResourceKey<Biome> f_48202_ = key("plains");
    public static final ResourceKey<Biome> f_186761_ = key("snowy_plains");
    public static final ResourceKey<Biome> f_48203_ = key("desert");
    public static final ResourceKey<Biome> f_48205_ = key("forest");

    private Biomes() {
    }

    private static ResourceKey<Biome> key(String name) { return ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation(name)); }

    /**
     * Minecraft's Biomes only holds keys; this registers four biomes and binds the cold tag to
     * snowy_plains alone.
     */
    public static void bootstrap() {
        MappedRegistry<Biome> registry = BuiltInRegistries.registry(Registries.f_256952_);
        registry.register(f_48202_.m_135782_(), new Biome());
        registry.register(f_186761_.m_135782_(), new Biome());
        registry.register(f_48203_.m_135782_(), new Biome());
        registry.register(f_48205_.m_135782_(), new Biome());
        registry.bindTag(Tags.Biomes.IS_COLD, List.of(f_186761_.m_135782_()));
    }
}
