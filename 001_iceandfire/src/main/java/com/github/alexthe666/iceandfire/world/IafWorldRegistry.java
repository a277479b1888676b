/*
 * Defines the glacier and dreadlands biomes as static fields. init registers both, tags them in
 * the BiomeDictionary and creates the dreadlands DimensionType under
 * IceAndFire.CONFIG.dreadlandsDimensionId. The DimensionType is always created, but
 * DimensionManager only gets it when CONFIG.enableDreadlands is true. The config values in force
 * when init runs therefore decide the id and whether the dimension exists.
 */
package com.github.alexthe666.iceandfire.world;

import com.github.alexthe666.iceandfire.IceAndFire;
import com.github.alexthe666.iceandfire.world.dimension.WorldProviderDreadLands;

import net.minecraft.world.DimensionType;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class IafWorldRegistry {
    public static final Biome GLACIER_BIOME = new Biome(new Biome.BiomeProperties("Glacier").func_185410_a(-0.5F).func_185411_b()).setRegistryName(IceAndFire.MODID, "glacier");
    public static final Biome DREADLANDS_BIOME = new Biome(new Biome.BiomeProperties("Dreadlands").func_185410_a(0.0F).func_185411_b()).setRegistryName(IceAndFire.MODID, "dreadlands");
    /**
     * Null until init runs.
     */
    public static DimensionType DREADLANDS_DIM;

    /**
     * Registers the biomes and, when enabled, the dreadlands dimension under its configured id.
     */
    public static void init() {
        ForgeRegistries.BIOMES.register(GLACIER_BIOME);
        ForgeRegistries.BIOMES.register(DREADLANDS_BIOME);
        // WorldGenEvents.canExploreAt reads these types through BiomeDictionary.getTypes when
        // deciding where structures may go.
        BiomeDictionary.addTypes(GLACIER_BIOME, BiomeDictionary.Type.COLD, BiomeDictionary.Type.SNOWY);
        BiomeDictionary.addTypes(DREADLANDS_BIOME, BiomeDictionary.Type.COLD, BiomeDictionary.Type.DEAD, BiomeDictionary.Type.SPOOKY);
        DREADLANDS_DIM = DimensionType.register("dreadlands", "_dreadlands", IceAndFire.CONFIG.dreadlandsDimensionId, WorldProviderDreadLands.class, false);
        // With the dimension disabled, DREADLANDS_DIM is still assigned, so readers of the field
        // never see null after init.
        if (IceAndFire.CONFIG.enableDreadlands) {
            DimensionManager.registerDimension(IceAndFire.CONFIG.dreadlandsDimensionId, DREADLANDS_DIM);
        }
    }
}
