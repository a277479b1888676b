/*
 * Holds every setting the mod reads. init fills it from a Forge Configuration, fetching each key
 * from its category with a default and a description. The categories init uses are all among the
 * names in TOP_LEVEL_CATEGORIES. migrate is a static helper that moves a stored value from an old
 * key to a new section and key; it works only on the Configuration object and leaves saving to the
 * caller.
 */
package com.github.alexthe666.iceandfire;

import java.util.ArrayList;

import net.minecraftforge.common.config.ConfigCategory;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;

public class IceAndFireConfig {
    /**
     * The categories the config screen lists, in this order; deeper settings sit inside them.
     */
    public static final String[] TOP_LEVEL_CATEGORIES = {"worldgen", "dragons", "taming", "client", "biome_filters"};

    /**
     * All of these are read from the worldgen category. Each defaults to true except the whitelist
     * switch, which defaults to false.
     */
    public boolean generateDragonRoosts, generateDragonDens, spawnGorgons, generateGraveyards, generateSirenIslands, generateCyclopsCaves,
            spawnPixies, generateSnowVillages, generateMyrmexColonies, generateMausoleums, generateHydraCaves, enableDreadlands,
            enableStructureLocator, pixieVillageBiomeBlacklistIsWhitelist;
    /**
     * Defaults to an empty list; pixieVillageBiomeBlacklistIsWhitelist decides whether these ids
     * are excluded or are the only ones allowed.
     */
    public String[] pixieVillageBiomeBlacklist;
    /**
     * The dimension id defaults to 7 and is flagged as needing a game restart. Starting hunger
     * defaults to 50 on the 0 to 100 scale that EntityDragonBase.setHunger clamps to.
     */
    public int dreadlandsDimensionId, dragonStartingHunger;
    /**
     * All from the taming category and false by default, so taming stays allowed unless switched
     * off.
     */
    public boolean disableDragonTaming, disableAmphithereTaming, disableHippogryphTaming, disableCockatriceTaming, disableDeathWormTaming,
            disableHippocampusTaming, disablePixieTaming;
    /**
     * From the client category: safe rendering is off and leaf burn effects are on by default.
     */
    public boolean safeStoneIceRender, leafBurnEffects;

    /**
     * Must run after config.load(), or every key is read at its default. Calling it again simply
     * reassigns each field from the current Configuration.
     */
    public void init(Configuration config) {
        generateDragonRoosts = config.get("worldgen", "Generate Dragon Roosts", true, "Whether dragon roosts generate").getBoolean();
        generateDragonDens = config.get("worldgen", "Generate Dragon Dens", true, "Whether dragon dens generate").getBoolean();
        spawnGorgons = config.get("worldgen", "Spawn Gorgons", true, "Whether gorgon temples generate").getBoolean();
        generateGraveyards = config.get("worldgen", "Generate Graveyards", true, "Whether graveyards generate").getBoolean();
        generateSirenIslands = config.get("worldgen", "Generate Siren Islands", true, "Whether siren islands generate").getBoolean();
        generateCyclopsCaves = config.get("worldgen", "Generate Cyclops Caves", true, "Whether cyclops caves generate").getBoolean();
        spawnPixies = config.get("worldgen", "Spawn Pixies", true, "Whether pixie villages generate").getBoolean();
        generateSnowVillages = config.get("worldgen", "Generate Snow Villages", true, "Whether snow villages generate").getBoolean();
        generateMyrmexColonies = config.get("worldgen", "Generate Myrmex Colonies", true, "Whether myrmex hives generate").getBoolean();
        generateMausoleums = config.get("worldgen", "Generate Mausoleums", true, "Whether mausoleums generate").getBoolean();
        generateHydraCaves = config.get("worldgen", "Generate Hydra Caves", true, "Whether hydra caves generate").getBoolean();
        pixieVillageBiomeBlacklist = config.get("worldgen", "Pixie Village Biome Blacklist", new String[0], "Biome IDs where pixie villages do not generate").getStringList();
        pixieVillageBiomeBlacklistIsWhitelist = config.get("worldgen", "Pixie Village Biome Blacklist Is Whitelist", false, "Treat the pixie village list as the only biomes allowed").getBoolean();
        enableStructureLocator = config.get("worldgen", "Enable Structure Locator", true, "Record generated structures for the structure teleporters").getBoolean();
        enableDreadlands = config.get("worldgen", "Enable Dreadlands", true, "Whether the dreadlands dimension exists").getBoolean();
        dreadlandsDimensionId = config.get("worldgen", "Dreadlands Dimension ID", 7, "Dimension id of the dreadlands").setRequiresMcRestart(true).getInt();
        dragonStartingHunger = config.get("dragons", "Dragon Starting Hunger", 50, "Hunger of dragons placed by world generation").getInt();
        disableDragonTaming = config.get("taming", "Disable Dragon Taming", false, "Players cannot tame dragons").getBoolean();
        disableAmphithereTaming = config.get("taming", "Disable Amphithere Taming", false, "Players cannot tame amphitheres").getBoolean();
        disableHippogryphTaming = config.get("taming", "Disable Hippogryph Taming", false, "Players cannot tame hippogryphs").getBoolean();
        disableCockatriceTaming = config.get("taming", "Disable Cockatrice Taming", false, "Players cannot tame cockatrices").getBoolean();
        disableDeathWormTaming = config.get("taming", "Disable Death Worm Taming", false, "Players cannot tame death worms").getBoolean();
        disableHippocampusTaming = config.get("taming", "Disable Hippocampus Taming", false, "Players cannot tame hippocampi").getBoolean();
        disablePixieTaming = config.get("taming", "Disable Pixie Taming", false, "Players cannot tame pixies").getBoolean();
        safeStoneIceRender = config.get("client", "Safe Stone And Ice Rendering", false, "Always use the simple fallback rendering").getBoolean();
        leafBurnEffects = config.get("client", "Leaf Burn Effects", true, "Leaves dissolve visibly when dragons burn, freeze or shock trees").getBoolean();
    }

    /**
     * Moves a value saved under an old key, in whichever category holds it, to the new section and key. A value
     * already under the new key is kept; the old key is dropped either way.
     */
    public static void migrate(Configuration config, String oldKey, String section, String newKey) {
        // The loop walks the category names as they were when it started, so a section that
        // config.get adds below is not itself visited.
        for (String name : new ArrayList<>(config.getCategoryNames())) {
            ConfigCategory category = config.getCategory(name);
            // Skips categories without the old key, and the case where the key already sits in the
            // target section under the same name, which leaves nothing to move. Example: oldKey
            // "Spawn Pixies" found in "general", with section "worldgen" and the same newKey, is
            // moved; the same key inside "worldgen" itself is left alone.
            if (!category.containsKey(oldKey) || name.equals(section) && oldKey.equals(newKey)) {
                continue;
            }
            // Removed before any writing, so the old key disappears even when the new key already
            // holds a value and nothing is copied.
            Property old = category.remove(oldKey);
            // If several categories hold the old key, the first one the loop reaches supplies the
            // value, and later copies are only removed.
            if (!config.hasKey(section, newKey)) {
                // List values are copied element by element. A single value is passed as a
                // one-element array, e.g. "true" becomes {"true"}.
                if (old.isList()) {
                    config.get(section, newKey, old.getStringList(), null);
                } else {
                    config.get(section, newKey, new String[]{old.getString()}, null);
                }
            }
        }
    }
}
