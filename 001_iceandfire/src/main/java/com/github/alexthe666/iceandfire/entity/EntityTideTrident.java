/*
 * An arrow-based projectile that keeps its own stack for the trident it was thrown as and returns
 * it from func_184550_j. On impact, func_184549_a deals a fixed 8.0F hit to any struck entity and
 * passes the stack to OceanicExpanseCompat.channelLightning. It then drops the stack only when
 * dropsStack is set, and calls func_70106_y. ItemTideTrident reads dropsStack right after building
 * the projectile to decide whether the held stack shrinks.
 */
package com.github.alexthe666.iceandfire.entity;

import com.github.alexthe666.iceandfire.compat.OceanicExpanseCompat;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

/**
 * A thrown tide trident, carrying the stack it was thrown as.
 */
public class EntityTideTrident extends EntityArrow {
    private final ItemStack thrownStack;
    public boolean dropsStack;

    public EntityTideTrident(World world) {
        super(world);
        // The world-only constructor leaves dropsStack false, so a projectile built this way never
        // drops a stack on impact.
        this.thrownStack = ItemStack.field_190927_a;
    }

    public EntityTideTrident(World world, EntityLivingBase thrower, ItemStack stack) {
        super(world, thrower);
        this.thrownStack = stack.func_77946_l();
        // True for any thrower that is not a player; for a player, true only when field_75098_d of
        // field_71075_bZ is false.
        this.dropsStack = !(thrower instanceof EntityPlayer) || !((EntityPlayer) thrower).field_71075_bZ.field_75098_d;
    }

    @Override
    public ItemStack func_184550_j() {
        return thrownStack;
    }

    @Override
    protected void func_184549_a(RayTraceResult hit) {
        Entity target = hit.field_72308_g;
        if (target != null) {
            target.func_70097_a(DamageSource.func_76356_a(this, this.field_70250_c), 8.0F);
            // An entity hit passes the target's position, plus the target only when it is an
            // EntityLivingBase, and no block position.
            OceanicExpanseCompat.channelLightning(thrownStack, this.field_70170_p, target.func_180425_c(), target instanceof EntityLivingBase ? (EntityLivingBase) target : null, null);
        } else {
            // A block hit passes func_177984_a of the hit's block position, no entity, and that
            // block position itself.
            OceanicExpanseCompat.channelLightning(thrownStack, this.field_70170_p, hit.func_178782_a().func_177984_a(), null, hit.func_178782_a());
        }
        if (dropsStack) {
            // The stack drops at the projectile's own position, not at the target's.
            Block.func_180635_a(this.field_70170_p, this.func_180425_c(), thrownStack);
        }
        this.func_70106_y();
    }
}
