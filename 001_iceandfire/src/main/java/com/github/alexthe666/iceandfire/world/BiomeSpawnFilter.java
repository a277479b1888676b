/*
 * Holds, for each structure or mob kind, an optional biome whitelist and a biome blacklist read
 * from the Forge configuration, and decides whether a biome may host that kind. Until load runs,
 * every constant has a null whitelist and an empty blacklist, so allows returns the caller's
 * default and allowsConfigured returns true. load builds both sets through readBiomes, and allows
 * combines them with a default that callers such as LocatableStructure work out from their own
 * biome rules.
 */
package com.github.alexthe666.iceandfire.world;

import com.github.alexthe666.iceandfire.IceAndFire;
import com.github.alexthe666.iceandfire.IceAndFireConfig;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.config.Configuration;

/** Configurable biome ID whitelists and blacklists for structures and mobs. */
public enum BiomeSpawnFilter {
    GORGON_TEMPLE(true, "Gorgon Temples"),
    GRAVEYARD(true, "Graveyards"),
    SIREN_ISLAND(true, "Siren Islands"),
    CYCLOPS_CAVE(true, "Cyclops Caves"),
    PIXIE_VILLAGE(true, "Pixie Villages"),
    FIRE_DRAGON_ROOST(true, "Fire Dragon Roosts"),
    ICE_DRAGON_ROOST(true, "Ice Dragon Roosts"),
    LIGHTNING_DRAGON_ROOST(true, "Lightning Dragon Roosts"),
    FIRE_DRAGON_DEN(true, "Fire Dragon Dens"),
    ICE_DRAGON_DEN(true, "Ice Dragon Dens"),
    LIGHTNING_DRAGON_DEN(true, "Lightning Dragon Dens"),
    SNOW_VILLAGE(true, "Snow Villages"),
    JUNGLE_MYRMEX_HIVE(true, "Jungle Myrmex Hives"),
    DESERT_MYRMEX_HIVE(true, "Desert Myrmex Hives"),
    MAUSOLEUM(true, "Mausoleums"),
    HYDRA_CAVE(true, "Hydra Caves"),
    ANIMAL_FARM(true, "Village Animal Farms"),
    SCRIBER_HOUSE(true, "Scriber Houses"),
    DREAD_CASTLE(true, "Dread Castle"),
    DREAD_RUIN(true, "Dread Ruins"),
    WANDERING_CYCLOPS(false, "Wandering Cyclopes"),
    FIRE_DRAGON_SKELETON(false, "Fire Dragon Skeletons"),
    ICE_DRAGON_SKELETON(false, "Ice Dragon Skeletons"),
    LIGHTNING_DRAGON_SKELETON(false, "Lightning Dragon Skeletons"),
    HIPPOCAMPUS(false, "Hippocampi"),
    SEA_SERPENT(false, "Sea Serpents"),
    STYMPHALIAN_BIRD(false, "Stymphalian Birds"),
    HIPPOGRYPH(false, "Hippogryphs"),
    DEATH_WORM(false, "Death Worms"),
    TROLL(false, "Trolls"),
    DREAD_LICH(false, "Dread Liches"),
    COCKATRICE(false, "Cockatrices"),
    AMPHITHERE(false, "Amphitheres"),
    DREAD_THRALL(false, "Dread Thralls"),
    DREAD_GHOUL(false, "Dread Ghouls"),
    DREAD_BEAST(false, "Dread Beasts"),
    DREAD_SCUTTLER(false, "Dread Scuttlers"),
    DREAD_KNIGHT(false, "Dread Knights");

    /**
     * Only chooses the config section and the old key prefix in load; allows does not use it.
     */
    private final boolean structure;
    private final String configKey;
    /**
     * Null means no whitelist is configured, so the caller's default decides; a non-null set
     * replaces that default entirely. load replaces both sets whole and never changes them in
     * place.
     */
    private volatile Set<ResourceLocation> whitelist;
    private volatile Set<ResourceLocation> blacklist = Collections.emptySet();

    BiomeSpawnFilter(boolean structure, String configKey) {
        this.structure = structure;
        this.configKey = configKey;
    }

    public static void load(Configuration config) {
        for (BiomeSpawnFilter filter : values()) {
            // For example, GRAVEYARD uses section biome_filters.structures, key 'Graveyards
            // Whitelist' and old key 'Structures - Graveyards Biome Whitelist'.
            String section = filter.structure ? "biome_filters.structures" : "biome_filters.mobs";
            String scope = filter.structure ? "Structures - " : "Mobs - ";
            String oldKey = scope + filter.configKey;
            String whitelistKey = filter.configKey + " Whitelist";
            String blacklistKey = filter.configKey + " Blacklist";
            IceAndFireConfig.migrate(config, oldKey + " Biome Whitelist", section, whitelistKey);
            IceAndFireConfig.migrate(config, oldKey + " Biome Blacklist", section, blacklistKey);
            String[] whitelistValue = config.get(section, whitelistKey, new String[0],
                    "A non-empty list replaces the default biome rules. Use biome IDs such as minecraft:plains.")
                    .setRequiresMcRestart(true).getStringList();
            String[] blacklistValue = config.get(section, blacklistKey, new String[0],
                    "Biome IDs to exclude, even if they appear in the whitelist.")
                    .setRequiresMcRestart(true).getStringList();
            // An empty whitelist is stored as null so the defaults stay in force, while the
            // blacklist is always a set, possibly empty.
            filter.whitelist = whitelistValue.length == 0 ? null : readBiomes(whitelistValue, whitelistKey);
            filter.blacklist = readBiomes(blacklistValue, blacklistKey);
        }
    }

    /**
     * Trims each entry and keeps it if it matches a case-insensitive pattern of an optional
     * namespace and a path, logging the untrimmed value when it fails; duplicates collapse in the
     * HashSet. For example, ' minecraft:plains ' is kept as minecraft:plains, while 'my biome' is
     * logged and dropped.
     */
    private static Set<ResourceLocation> readBiomes(String[] ids, String key) {
        Set<ResourceLocation> result = new HashSet<>();
        for (String value : ids) {
            String biome = value.trim();
            if (!biome.matches("(?i)(?:[a-z0-9_.-]+:)?[a-z0-9_./-]+")) {
                IceAndFire.logger.warn("Invalid biome ID '{}' in '{}'", value, key);
            } else {
                result.add(new ResourceLocation(biome));
            }
        }
        return result;
    }

    /**
     * The blacklist wins over everything else; otherwise a configured whitelist decides by
     * membership, and without one allowedByDefault is returned. With blacklist {minecraft:desert}
     * and no whitelist, desert gives false and plains gives allowedByDefault.
     */
    public boolean allows(Biome biome, boolean allowedByDefault) {
        ResourceLocation id = biome.getRegistryName();
        // Reading the volatile field once keeps the null test and the contains call on the same
        // set.
        Set<ResourceLocation> configuredWhitelist = whitelist;

        return !blacklist.contains(id)
            && (configuredWhitelist == null ? allowedByDefault : configuredWhitelist.contains(id));
    }

    /**
     * When neither list is configured, returns true without looking up the biome. Otherwise it
     * passes true as the default, so a blacklist alone excludes only its own biomes and a
     * whitelist admits only its own.
     */
    public boolean allowsConfigured(World world, BlockPos pos) {
        if (whitelist == null && blacklist.isEmpty()) {
            return true;
        }
        return allows(world.func_180494_b(pos), true);
    }
}
