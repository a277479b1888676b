package com.github.alexthe666.iceandfire.item;

import com.github.alexthe666.iceandfire.IceAndFire;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemTideTrident extends Item implements ICustomRendered {

    public ItemTideTrident() {
        this.func_77637_a(IceAndFire.TAB_ITEMS);
        this.func_77655_b("iceandfire.tide_trident");
        this.func_77625_d(1);
        this.func_77656_e(250);
        this.setRegistryName(IceAndFire.MODID, "tide_trident");
    }

    /**
     * A trident is empty once its last point of durability is used up.
     */
    public static boolean isEmpty(ItemStack stack) {
        return stack.func_77973_b() instanceof ItemTideTrident && stack.func_77952_i() >= stack.func_77958_k();
    }
}
