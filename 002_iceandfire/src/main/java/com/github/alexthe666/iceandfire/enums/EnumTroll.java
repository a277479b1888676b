package com.github.alexthe666.iceandfire.enums;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.RegistryObject;

/**
 * Troll kinds; each has its own leather, registered by the item registry.
 */
public enum EnumTroll {
    FROST;

    public RegistryObject<Item> leather;
}
