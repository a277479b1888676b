/*
 * Builds the mod's items as static singletons and registers them with ForgeRegistries.ITEMS when
 * init runs. The static block fills structure_teleporters with one ItemStructureTeleporter per
 * LocatableStructure value before init can run, so init registers a teleporter for every
 * structure.
 */
package com.github.alexthe666.iceandfire.item;

import com.github.alexthe666.iceandfire.world.LocatableStructure;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class IafItemRegistry {
    public static final ItemFishingSpear fishing_spear = new ItemFishingSpear();
    public static final ItemTideTrident tide_trident = new ItemTideTrident();
    /**
     * One teleporter for each structure whose locations are recorded.
     */
    public static final Map<LocatableStructure, ItemStructureTeleporter> structure_teleporters = new EnumMap<>(LocatableStructure.class);

    static {
        // EnumMap keeps its entries in the enum's declared order, so the teleporters are
        // registered in that order.
        for (LocatableStructure structure : LocatableStructure.values()) {
            structure_teleporters.put(structure, new ItemStructureTeleporter(structure));
        }
    }

    public static void init() {
        ForgeRegistries.ITEMS.register(fishing_spear);
        ForgeRegistries.ITEMS.register(tide_trident);
        for (Item teleporter : structure_teleporters.values()) {
            ForgeRegistries.ITEMS.register(teleporter);
        }
    }
}
