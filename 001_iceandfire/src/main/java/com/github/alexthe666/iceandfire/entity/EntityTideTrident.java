package com.github.alexthe666.iceandfire.entity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * A thrown tide trident, carrying the stack it was thrown as.
 */
public class EntityTideTrident extends EntityArrow {
    private ItemStack thrownStack = ItemStack.field_190927_a;

    public EntityTideTrident(World world) {
        super(world);
    }

    public EntityTideTrident(World world, EntityLivingBase thrower, ItemStack stack) {
        super(world, thrower);
        this.thrownStack = stack.func_77946_l();
    }

    @Override
    public ItemStack func_184550_j() {
        return thrownStack;
    }
}
