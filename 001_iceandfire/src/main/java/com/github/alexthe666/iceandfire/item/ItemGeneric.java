package com.github.alexthe666.iceandfire.item;

import com.github.alexthe666.iceandfire.IceAndFire;

import net.minecraft.item.Item;

/**
 * A plain item of the mod in the items tab.
 */
public class ItemGeneric extends Item {

    public ItemGeneric(String name, String unlocalizedName) {
        this.func_77637_a(IceAndFire.TAB_ITEMS);
        this.func_77655_b(unlocalizedName);
        this.setRegistryName(IceAndFire.MODID, name);
    }
}
