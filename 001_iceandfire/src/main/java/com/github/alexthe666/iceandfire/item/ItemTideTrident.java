/*
 * A trident item that is held to charge and released to throw an EntityTideTrident. func_77659_a
 * refuses to start when isEmpty holds or OceanicExpanseCompat.canCharge says no. func_77615_a
 * gives the compat the release first; otherwise, on the side where field_72995_K is false, it
 * wears the stack by one, spawns the projectile and shrinks the held stack when the projectile
 * will drop its own. The constructor's 250 is the bound isEmpty compares against.
 */
package com.github.alexthe666.iceandfire.item;

import com.github.alexthe666.iceandfire.IceAndFire;
import com.github.alexthe666.iceandfire.compat.OceanicExpanseCompat;
import com.github.alexthe666.iceandfire.entity.EntityTideTrident;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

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
        // A stack of any other item is never empty, whatever its numbers; for this item the worn
        // value must reach the maximum, not merely come close.
        return stack.func_77973_b() instanceof ItemTideTrident && stack.func_77952_i() >= stack.func_77958_k();
    }

    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer player, EnumHand handIn) {
        ItemStack stack = player.func_184586_b(handIn);
        if (isEmpty(stack) || !OceanicExpanseCompat.canCharge(stack, worldIn, player)) {
            // FAIL hands back the same stack untouched, so charging never starts and func_77615_a
            // is never reached for it.
            return new ActionResult<>(EnumActionResult.FAIL, stack);
        }
        player.func_184598_c(handIn);
        return new ActionResult<>(EnumActionResult.SUCCESS, stack);
    }

    public int func_77626_a(ItemStack stack) {
        // The same value is returned for every stack; func_77615_a hands the remaining timeLeft to
        // the compat unchanged.
        return 72000;
    }

    @Override
    public void func_77615_a(ItemStack stack, World worldIn, EntityLivingBase entityLiving, int timeLeft) {
        // A Riptide release is handled by the compat; otherwise the trident is thrown.
        if (OceanicExpanseCompat.handleRiptideRelease(stack, worldIn, entityLiving, timeLeft) || worldIn.field_72995_K) {
            // Returning here leaves the stack neither worn nor thrown.
            return;
        }
        // Wear is applied before the projectile is built, so the stack the projectile takes
        // already carries this extra point.
        stack.func_77972_a(1, entityLiving);
        EntityTideTrident trident = new EntityTideTrident(worldIn, entityLiving, stack);
        trident.func_184547_a(entityLiving, entityLiving.field_70125_A, entityLiving.field_70177_z, 0.0F, 2.5F, 1.0F);
        worldIn.func_72838_d(trident);
        // The thrown trident carries the stack away, except from a creative player.
        if (trident.dropsStack) {
            // dropsStack is read only after the constructor has set it from the thrower, so the
            // item and the projectile agree on whether the stack leaves the hand.
            stack.func_190918_g(1);
        }
    }
}
