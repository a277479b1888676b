/*
 * When glaciers are enabled in the config, registers an overworld TerraBlender region that swaps
 * one vanilla biome for GLACIER, with glacierSpawnChance as its weight. It also adds overworld
 * surface rules under the "iceandfire" namespace that apply only inside GLACIER. init returns
 * early when spawnGlaciers is false, so either both registrations happen or neither does.
 */
package com.github.alexthe666.iceandfire.compat;

import com.github.alexthe666.iceandfire.IafConfig;
import com.mojang.datafixers.util.Pair;

import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraft.world.level.levelgen.placement.CaveSurface;

import terrablender.api.Region;
import terrablender.api.RegionType;
import terrablender.api.Regions;
import terrablender.api.SurfaceRuleManager;

/**
 * Registers the glacier biome and its surface rules with TerraBlender.
 */
public final class TerraBlenderCompat {

    /**
     * The same key serves as the replacement biome and as the surface-rule condition, so it must
     * name the biome registered as iceandfire:glacier.
     */
    public static final ResourceKey<Biome> GLACIER = ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("iceandfire", "glacier"));

    private TerraBlenderCompat() {
    }

    public static void init() {
        if (!IafConfig.spawnGlaciers) {
            return;
        }
        Regions.register(new GlacierRegion(new ResourceLocation("iceandfire", "glacier"), IafConfig.glacierSpawnChance));
        SurfaceRuleManager.addSurfaceRules(SurfaceRuleManager.RuleCategory.OVERWORLD, "iceandfire", glacierSurface());
    }

    /**
     * Inside the glacier: snow on the floor with packed ice beneath where no water
     * is above, gravel on the remaining floor.
     */
    private static SurfaceRules.RuleSource glacierSurface() {
        SurfaceRules.RuleSource snow = SurfaceRules.m_189390_(Blocks.f_50127_.m_49966_());
        SurfaceRules.RuleSource packedIce = SurfaceRules.m_189390_(Blocks.f_50354_.m_49966_());
        SurfaceRules.RuleSource gravel = SurfaceRules.m_189390_(Blocks.f_49994_.m_49966_());
        // The outer condition limits every rule to GLACIER. Inside, the sequence tries its entries
        // in order, so the snow rule is tried before packed ice, and the gravel entry comes after
        // the whole first branch.
        return SurfaceRules.m_189394_(
                SurfaceRules.m_189416_(GLACIER),
                SurfaceRules.m_198272_(
                        SurfaceRules.m_189394_(
                                SurfaceRules.m_189382_(-1, 0),
                                SurfaceRules.m_198272_(
                                        SurfaceRules.m_189394_(SurfaceRules.f_189375_, snow),
                                        SurfaceRules.m_189394_(SurfaceRules.m_202171_(0, true, 3, CaveSurface.FLOOR), packedIce)
                                )
                        ),
                        SurfaceRules.m_189394_(SurfaceRules.f_189375_, gravel)
                )
        );
    }

    /**
     * Overworld region that puts the glacier in place of one vanilla biome.
     */
    private static class GlacierRegion extends Region {

        GlacierRegion(ResourceLocation name, int weight) {
            // The configured spawn chance becomes the region weight, so raising it makes this
            // region more likely relative to other overworld regions.
            super(name, RegionType.OVERWORLD, weight);
        }

        @Override
        public void addBiomes(Registry<Biome> registry, Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper) {
            // Copies the vanilla overworld biome layout with Biomes.f_186761_ replaced by GLACIER,
            // so glaciers only appear where that biome would have been placed.
            this.addModifiedVanillaOverworldBiomes(mapper, builder -> builder.replaceBiome(Biomes.f_186761_, GLACIER));
        }
    }
}
