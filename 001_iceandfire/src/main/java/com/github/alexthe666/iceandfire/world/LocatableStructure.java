/*
 * Pairs each locatable structure with the config toggle that enables it and a default biome rule
 * built from Forge biome dictionary types. It then passes that default through the
 * BiomeSpawnFilter of the same name, so the configured biome lists can override it. isEnabled
 * reads the global IceAndFire.CONFIG on every call, and getId supplies the lowercase key under
 * which StructureLocatorData saves positions.
 */
package com.github.alexthe666.iceandfire.world;

import com.github.alexthe666.iceandfire.IceAndFire;
import com.github.alexthe666.iceandfire.IceAndFireConfig;
import com.github.alexthe666.iceandfire.util.IceAndFireCoreUtils;

import java.util.Locale;
import java.util.Set;
import java.util.function.BiPredicate;
import java.util.function.Predicate;

import net.minecraft.init.Biomes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.BiomeDictionary;

public enum LocatableStructure {
    /**
     * The first lambda is the toggle that isEnabled tests; the second is the default biome rule
     * that allows uses when no whitelist is configured.
     */
    GORGON_TEMPLE(config -> config.spawnGorgons, (biome, types) -> types.contains(BiomeDictionary.Type.BEACH)),
    GRAVEYARD(config -> config.generateGraveyards, (biome, types) -> types.contains(BiomeDictionary.Type.PLAINS)),
    SIREN_ISLAND(config -> config.generateSirenIslands,
        (biome, types) -> types.contains(BiomeDictionary.Type.OCEAN) && !types.contains(BiomeDictionary.Type.COLD)),
    CYCLOPS_CAVE(config -> config.generateCyclopsCaves, (biome, types) -> types.contains(BiomeDictionary.Type.BEACH)),
    /**
     * Ignores the dictionary types and uses the pixie village biome list from the config instead.
     */
    PIXIE_VILLAGE(config -> config.spawnPixies, (biome, types) -> allowsLegacyPixieBiome(biome)),
    FIRE_DRAGON_ROOST(config -> config.generateDragonRoosts,
        (biome, types) -> isFireDragonBiome(biome, types) && biome != Biomes.field_76774_n),
    ICE_DRAGON_ROOST(config -> config.generateDragonRoosts, LocatableStructure::isColdAndSnowy),
    LIGHTNING_DRAGON_ROOST(config -> config.generateDragonRoosts, LocatableStructure::isLightningDragonBiome),
    FIRE_DRAGON_DEN(config -> config.generateDragonDens,
        (biome, types) -> isFireDragonBiome(biome, types) && !types.contains(BiomeDictionary.Type.BEACH)),
    ICE_DRAGON_DEN(config -> config.generateDragonDens,
        (biome, types) -> isColdAndSnowy(biome, types) && !types.contains(BiomeDictionary.Type.BEACH)),
    LIGHTNING_DRAGON_DEN(config -> config.generateDragonDens, LocatableStructure::isLightningDragonBiome),
    /**
     * Accepts IafWorldRegistry.GLACIER_BIOME whatever its types; any other biome must be both COLD
     * and SNOWY.
     */
    SNOW_VILLAGE(config -> config.generateSnowVillages,
        (biome, types) -> biome == IafWorldRegistry.GLACIER_BIOME || isColdAndSnowy(biome, types)),
    JUNGLE_MYRMEX_HIVE(config -> config.generateMyrmexColonies,
        (biome, types) -> types.contains(BiomeDictionary.Type.JUNGLE)),
    /**
     * Needs HOT, DRY and SANDY together and rejects anything tagged JUNGLE, so a hot, dry, sandy
     * jungle does not qualify.
     */
    DESERT_MYRMEX_HIVE(config -> config.generateMyrmexColonies,
        (biome, types) -> !types.contains(BiomeDictionary.Type.JUNGLE)
            && types.contains(BiomeDictionary.Type.HOT)
            && types.contains(BiomeDictionary.Type.DRY)
            && types.contains(BiomeDictionary.Type.SANDY)),
    MAUSOLEUM(config -> config.generateMausoleums, LocatableStructure::isColdAndSnowy),
    HYDRA_CAVE(config -> config.generateHydraCaves,
        (biome, types) -> types.contains(BiomeDictionary.Type.SWAMP)),
    /**
     * The default is true for every biome, so only the configured blacklist or whitelist can
     * narrow where it is allowed.
     */
    DREAD_RUIN(config -> config.enableDreadlands,
        (biome, types) -> true);

    private final Predicate<IceAndFireConfig> enabled;
    private final BiPredicate<Biome, Set<BiomeDictionary.Type>> defaultBiome;
    /**
     * The constructor resolves this by constant name, so every constant here needs a
     * BiomeSpawnFilter of the same name, or valueOf throws while the enum initialises.
     */
    private final BiomeSpawnFilter filter;

    LocatableStructure(Predicate<IceAndFireConfig> enabled,
                       BiPredicate<Biome, Set<BiomeDictionary.Type>> defaultBiome) {
        this.enabled = enabled;
        this.defaultBiome = defaultBiome;
        this.filter = BiomeSpawnFilter.valueOf(name());
    }

    /**
     * Used as the NBT key in StructureLocatorData, so renaming a constant leaves its previously
     * saved positions unread.
     */
    public String getId() {
        return name().toLowerCase(Locale.ROOT);
    }

    public boolean isEnabled() {
        return enabled.test(IceAndFire.CONFIG);
    }

    /**
     * The default rule is evaluated first and passed in as allowedByDefault, so a filter blacklist
     * overrides it and a filter whitelist replaces it.
     */
    public boolean allows(Biome biome, Set<BiomeDictionary.Type> biomeTypes) {
        return filter.allows(biome, defaultBiome.test(biome, biomeTypes));
    }

    private static boolean isColdAndSnowy(Biome biome, Set<BiomeDictionary.Type> biomeTypes) {
        return biomeTypes.contains(BiomeDictionary.Type.COLD)
            && biomeTypes.contains(BiomeDictionary.Type.SNOWY);
    }

    private static boolean isLightningDragonBiome(Biome biome, Set<BiomeDictionary.Type> biomeTypes) {
        return biomeTypes.contains(BiomeDictionary.Type.JUNGLE)
            || biomeTypes.contains(BiomeDictionary.Type.MESA)
            || biomeTypes.contains(BiomeDictionary.Type.SAVANNA);
    }

    /**
     * A savanna fails this rule but passes isLightningDragonBiome, so by default savannas get
     * lightning roosts and dens rather than fire ones.
     */
    private static boolean isFireDragonBiome(Biome biome, Set<BiomeDictionary.Type> biomeTypes) {
        return !biome.func_76746_c()
            && biome.func_185353_n() > 0.0
            && !biomeTypes.contains(BiomeDictionary.Type.COLD)
            && !biomeTypes.contains(BiomeDictionary.Type.SNOWY)
            && !biomeTypes.contains(BiomeDictionary.Type.WET)
            && !biomeTypes.contains(BiomeDictionary.Type.OCEAN)
            && !biomeTypes.contains(BiomeDictionary.Type.RIVER)
            && !biomeTypes.contains(BiomeDictionary.Type.SAVANNA);
    }

    /**
     * Returns false for a biome with no registry name; otherwise blackOrWhitelistCheck decides,
     * using the pixie list and its is-whitelist flag.
     */
    private static boolean allowsLegacyPixieBiome(Biome biome) {
        ResourceLocation biomeId = biome.getRegistryName();
        return biomeId != null && IceAndFireCoreUtils.blackOrWhitelistCheck(IceAndFire.CONFIG.pixieVillageBiomeBlacklist, IceAndFire.CONFIG.pixieVillageBiomeBlacklistIsWhitelist, biomeId);
    }
}
