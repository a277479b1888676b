/*
 * Lets a player hold use to charge a spear, then release it at still water within reach, where it
 * may catch a fish. Right-click starts the hold unless the item is on cooldown. Release checks the
 * charge time and cooldown, then ray-traces from the eyes to find a water block that
 * isFishingWater accepts. A valid strike sets the cooldown, costs one durability, records a use
 * and plays a splash sound. A fish is flung toward the player when
 * FishingRippleEvents.consumeRipple returns true for the hit point, and otherwise one time in
 * four.
 */
package com.github.alexthe666.iceandfire.item;

import com.github.alexthe666.iceandfire.IceAndFire;
import com.github.alexthe666.iceandfire.event.FishingRippleEvents;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.BlockLiquid;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatList;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemFishingSpear extends Item {

    /**
     * Minimum ticks the use must be held before release counts, measured as the maximum use
     * duration minus the ticks left.
     */
    public static final int CHARGE_TICKS = 40;
    /**
     * Cooldown set on every valid strike, whether or not a fish is caught.
     */
    public static final int COOLDOWN_TICKS = 60;

    /**
     * Stacks are limited to one spear, and each spear has 64 uses of durability.
     */
    public ItemFishingSpear() {
        this.func_77637_a(IceAndFire.TAB_ITEMS);
        this.func_77655_b("iceandfire.fishing_spear");
        this.field_77777_bU = 1;
        this.func_77656_e(64);
        this.setRegistryName("iceandfire", "fishing_spear");
    }

    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> list, ITooltipFlag flagIn) {
        list.add(I18n.func_135052_a("item.iceandfire.fishing_spear.desc"));
    }

    /**
     * No use animation is shown while charging.
     */
    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.NONE;
    }

    @Override
    public void func_77615_a(ItemStack stack, World worldIn, EntityLivingBase entityLiving, int timeLeft) {
        // timeLeft counts down from 72000, so a release at 71970 means 30 ticks held, which is
        // under 40 and does nothing. The client side also stops here.
        if (worldIn.field_72995_K || !(entityLiving instanceof EntityPlayer)
                || this.func_77626_a(stack) - timeLeft < CHARGE_TICKS) {
            return;
        }
        EntityPlayer player = (EntityPlayer) entityLiving;
        if (player.func_184811_cZ().func_185141_a(this)) {
            return;
        }
        RayTraceResult hit = traceWater(worldIn, player);
        // A miss, an entity hit or water that fails the checks ends the call without spending
        // cooldown or durability.
        if (hit == null || hit.field_72313_a != RayTraceResult.Type.BLOCK || !isFishingWater(worldIn, hit.func_178782_a())) {
            return;
        }
        player.func_184811_cZ().func_185145_a(this, COOLDOWN_TICKS);
        stack.func_77972_a(1, player);
        player.func_71029_a(StatList.func_188057_b(this));
        if (FishingRippleEvents.consumeRipple(worldIn, hit.field_72307_f) || worldIn.field_73012_v.nextInt(4) == 0) {
            // Fish metadata: mostly the common variant, rarely the others
            int r = worldIn.field_73012_v.nextInt(100);
            // With r in 0 to 99, 0 to 74 gives variant 0 (75%), 75 to 97 gives 1 (23%), 98 gives 2
            // and 99 gives 3 (1% each).
            int fish = r < 75 ? 0 : (r < 98 ? 1 : (r < 99 ? 2 : 3));
            BlockPos pos = hit.func_178782_a();
            EntityItem caughtFish = new EntityItem(worldIn, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 1.5D,
                    pos.func_177952_p() + 0.5D, new ItemStack(Items.field_151115_aP, 1, fish));
            // Velocity is 0.085 of the offset to the player, plus 0.32 upward, so the fish arcs
            // back toward them.
            caughtFish.field_70159_w = (player.field_70165_t - caughtFish.field_70165_t) * 0.085D;
            caughtFish.field_70181_x = (player.field_70163_u + 0.35D - caughtFish.field_70163_u) * 0.085D + 0.32D;
            caughtFish.field_70179_y = (player.field_70161_v - caughtFish.field_70161_v) * 0.085D;
            worldIn.func_72838_d(caughtFish);
        }
        // Pitch is 1/(1.2 to 1.6)+0.1, so it falls between about 0.725 and 0.933.
        worldIn.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundEvents.field_187737_v,
                SoundCategory.NEUTRAL, 1.0F, 1.0F / (worldIn.field_73012_v.nextFloat() * 0.4F + 1.2F) + 0.1F);
    }

    private RayTraceResult traceWater(World world, EntityPlayer player) {
        Vec3d eye = player.func_174824_e(1.0F);
        // The ray reaches 5 blocks along the look vector, and the true flag makes it stop at
        // liquid blocks.
        Vec3d end = eye.func_178787_e(player.func_70676_i(1.0F).func_186678_a(5.0D));
        return world.func_72901_a(eye, end, true);
    }

    public static boolean isFishingWater(World world, BlockPos pos) {
        // The hit block and the block two below must be loaded before any block state is read.
        if (!world.func_175667_e(pos) || !world.func_175667_e(pos.func_177979_c(2))) {
            return false;
        }
        IBlockState surface = world.func_180495_p(pos);
        // The hit block must be a water source block (level 0) with air above and water in the two
        // blocks below, so three blocks of open water.
        return surface.func_185904_a() == Material.field_151586_h
                && surface.func_177230_c() instanceof BlockLiquid
                && surface.func_177229_b(BlockLiquid.field_176367_b) == 0
                && world.func_175623_d(pos.func_177984_a())
                && world.func_180495_p(pos.func_177977_b()).func_185904_a() == Material.field_151586_h
                && world.func_180495_p(pos.func_177979_c(2)).func_185904_a() == Material.field_151586_h;
    }

    public int func_77626_a(ItemStack stack) {
        // The large duration lets the hold last as long as needed, and the charge time is measured
        // from it.
        return 72000;
    }

    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer player, EnumHand handIn) {
        ItemStack itemstack = player.func_184586_b(handIn);

        if (player.func_184811_cZ().func_185141_a(this)) {
            return new ActionResult<>(EnumActionResult.FAIL, itemstack);
        } else {
            // Starting the active hand is what later leads to the release handler. While on
            // cooldown the call returns FAIL and no hold begins.
            player.func_184598_c(handIn);
            return new ActionResult<>(EnumActionResult.SUCCESS, itemstack);
        }
    }
}
