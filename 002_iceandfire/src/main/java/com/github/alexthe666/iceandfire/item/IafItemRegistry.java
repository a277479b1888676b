/*
 * Declares the mod's items on one deferred register. Single items come through the item helper or
 * inline with their own properties. The static block then adds a leather per troll kind, a blooded
 * armor piece for each dragon type and armor slot, and a block item for every entry in
 * IafBlockRegistry.BLOCKS. Static initialisers run in text order, so ITEMS must stay above every
 * registration, and the static block registers after all the fields.
 */
package com.github.alexthe666.iceandfire.item;

import com.github.alexthe666.iceandfire.block.IafBlockRegistry;
import com.github.alexthe666.iceandfire.entity.DragonType;
import com.github.alexthe666.iceandfire.enums.EnumTroll;
import com.github.alexthe666.iceandfire.item.blooded.ItemBloodedArmor;

import java.util.Locale;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class IafItemRegistry {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "iceandfire");

    /**
     * The record's only component is named m_6609_, so its accessor is what implements the Tier
     * method of that name. Renaming the component would break that.
     */
    public static final Tier GOLD_DRAGONBONE_TOOL_MATERIAL = new ToolMaterial(4000);

    public static final RegistryObject<Item> SAPPHIRE_GEM = item("sapphire_gem");
    public static final RegistryObject<Item> DRAGON_BONE = item("dragonbone");
    public static final RegistryObject<Item> WITHERBONE = item("witherbone");
    public static final RegistryObject<Item> WITHER_SHARD = item("wither_shard");
    public static final RegistryObject<Item> MANUSCRIPT = item("manuscript");
    public static final RegistryObject<Item> BESTIARY = ITEMS.register("bestiary", () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> ICE_DRAGON_FLESH = item("ice_dragon_flesh");
    public static final RegistryObject<Item> ICE_DRAGON_BLOOD = item("ice_dragon_blood");
    public static final RegistryObject<Item> DRAGON_FLUTE = ITEMS.register("dragon_flute", () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> DRAGONEGG_GOLD = ITEMS.register("dragonegg_gold", () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> FISHING_SPEAR = ITEMS.register("fishing_spear", () -> new Item(new Item.Properties().m_41503_(64)));
    public static final RegistryObject<Item> SILVER_SHOVEL = ITEMS.register("silver_shovel", () -> new Item(new Item.Properties().m_41503_(460)));
    public static final RegistryObject<Item> DRAGONBONE_ARROW = item("dragonbone_arrow");
    public static final RegistryObject<Item> DRAGONBONE_ARROW_FIRE = item("dragonbone_arrow_fire");
    public static final RegistryObject<Item> DRAGONBONE_ARROW_ICE = item("dragonbone_arrow_ice");
    public static final RegistryObject<Item> DRAGONBONE_ARROW_LIGHTNING = item("dragonbone_arrow_lightning");
    public static final RegistryObject<Item> DRAGONBONE_ARROW_GOLD = item("dragonbone_arrow_gold");

    static {
        for (EnumTroll troll : EnumTroll.values()) {
            // FROST, for example, becomes troll_leather_frost. The handle is stored on the enum,
            // so other code reaches the leather through the troll kind.
            troll.leather = item("troll_leather_" + troll.name().toLowerCase(Locale.ROOT));
        }
        // A blooded armor set for each dragon type, e.g. "blooded_fire_dragon_chestplate".
        for (DragonType type : DragonType.values()) {
            for (ArmorItem.Type slot : ArmorItem.Type.values()) {
                // Each lambda captures its own type and slot, so every supplier builds the piece
                // for its own pair.
                ITEMS.register("blooded_" + type.getName() + "_dragon_" + slot.name().toLowerCase(Locale.ROOT), () -> new ItemBloodedArmor(type, slot));
            }
        }
        // Only blocks already on BLOCKS when this class initialises get an item, each named by its
        // block id's path. A path equal to a name above would be a duplicate registration.
        for (RegistryObject<Block> block : IafBlockRegistry.BLOCKS.getEntries()) {
            ITEMS.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));
        }
    }

    /**
     * A plain item with default properties; the supplier runs only when the register fires.
     */
    private static RegistryObject<Item> item(String name) {
        return ITEMS.register(name, () -> new Item(new Item.Properties()));
    }

    private record ToolMaterial(int m_6609_) implements Tier {
    }
}
