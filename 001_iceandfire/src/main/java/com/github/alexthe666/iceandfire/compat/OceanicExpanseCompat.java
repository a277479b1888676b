/*
 * Links the Tide Trident to Oceanic Expanse enchantments and settings. Enchantments and sounds are
 * looked up by id in the "oe" namespace. Config values and the mod's own trident logic are reached
 * by reflection on class names built from OE_PACKAGE. Where an enchantment id is not registered,
 * getLevel gives 0, so each feature that needs a level does nothing. A reflection failure is
 * logged as a warning and the method falls back to a fixed result. Trident hits are caught from
 * the Forge event bus at the lowest priority, and extra damage is added to the hurt amount.
 */
package com.github.alexthe666.iceandfire.compat;

import com.github.alexthe666.iceandfire.IceAndFire;
import com.github.alexthe666.iceandfire.entity.EntityTideTrident;
import com.github.alexthe666.iceandfire.item.ItemTideTrident;

import java.util.Arrays;
import java.util.List;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = "iceandfire")
public final class OceanicExpanseCompat {

    /**
     * These ids are resolved against the enchantment registry each time getLevel runs, not stored
     * as Enchantment objects.
     */
    public static final ResourceLocation LOYALTY = enchantment("loyalty");
    private static final ResourceLocation RIPTIDE = enchantment("riptide");
    private static final ResourceLocation CHANNELING = enchantment("channeling");
    private static final ResourceLocation IMPALING = enchantment("is_watermob");
    private static final ResourceLocation WATER_JET = enchantment("is_wet");
    /**
     * Prefix for every class name passed to Class.forName below.
     */
    private static final String OE_PACKAGE = "com.sirsquidly.oe.";

    private OceanicExpanseCompat() {
    }

    public static boolean isTideTrident(ItemStack stack) {
        return stack.func_77973_b() instanceof ItemTideTrident;
    }

    /**
     * Returns 0 when no enchantment is registered under id, without reading the stack.
     */
    public static int getLevel(ResourceLocation id, ItemStack stack) {
        Enchantment enchantment = Enchantment.field_185264_b.func_82594_a(id);
        return enchantment == null ? 0 : EnchantmentHelper.func_77506_a(enchantment, stack);
    }

    /**
     * A trident without Riptide can always charge. Otherwise Oceanic Expanse's static canLetItRip
     * decides. If that lookup fails, charging is refused.
     */
    public static boolean canCharge(ItemStack stack, World world, EntityPlayer player) {
        if (getRiptideLevel(stack) == 0) {
            return true;
        }
        try {
            Class<?> trident = Class.forName(OE_PACKAGE + "items.ItemTrident");
            return (Boolean) trident.getMethod("canLetItRip", World.class, EntityLivingBase.class).invoke(null, world, player);
        } catch (ReflectiveOperationException e) {
            IceAndFire.logger.warn("Could not check Oceanic Expanse Riptide conditions", e);
            return false;
        }
    }

    public static int getRiptideLevel(ItemStack stack) {
        return getLevel(RIPTIDE, stack);
    }

    /**
     * Returns false when the user is not a player or the stack has no Riptide, leaving the release
     * unhandled here.
     */
    public static boolean handleRiptideRelease(ItemStack stack, World world, EntityLivingBase user, int timeLeft) {
        if (!(user instanceof EntityPlayer) || getRiptideLevel(stack) == 0) {
            return false;
        }
        try {
            Object config = config("riptide");
            // Sneaking only blocks the launch when the riptideSneakThrowing setting is on and the
            // Riptide conditions fail.
            if (user.func_70093_af() && (Boolean) field(config, "riptideSneakThrowing") && !canCharge(stack, world, (EntityPlayer) user)) {
                return false;
            }
            // Delegate the riptide launch to Oceanic Expanse's own trident item
            Item trident = (Item) Class.forName(OE_PACKAGE + "init.OEItems").getField("TRIDENT_ORIG").get(null);
            trident.func_77615_a(stack, world, user, timeLeft);
            return true;
        } catch (ReflectiveOperationException e) {
            IceAndFire.logger.warn("Could not activate Oceanic Expanse Riptide", e);
            return true;
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onTridentHit(LivingHurtEvent event) {
        // The direct source is the thrown entity, while the true source read below is whoever
        // threw it.
        Entity projectile = event.getSource().func_76364_f();
        if (!(projectile instanceof EntityTideTrident)) {
            return;
        }

        // Only the enchantment levels not already applied via the owner's main hand are added
        Entity owner = event.getSource().func_76346_g();
        ItemStack mainHand = owner instanceof EntityLivingBase ? ((EntityLivingBase) owner).func_184614_ca() : ItemStack.field_190927_a;
        ItemStack thrown = ((EntityTideTrident) projectile).func_184550_j();
        EntityLivingBase target = event.getEntityLiving();
        // For example, Impaling 3 on the thrown trident and 1 on the owner's main hand adds 2
        // levels. The result goes negative when the main hand holds the higher level.
        int impaling = getLevel(IMPALING, thrown) - getLevel(IMPALING, mainHand);
        int waterJet = getLevel(WATER_JET, thrown) - getLevel(WATER_JET, mainHand);
        if (impaling == 0 && waterJet == 0) {
            return;
        }

        try {
            Object config = config("impaling");
            boolean wet = target.func_70026_G();
            // When enableWaterJet equals 2, Impaling applies whenever the wet check passes.
            // Otherwise it applies only to non-player targets whose entity id is in the
            // aquaticMobs list.
            boolean impalingApplies = (Integer) field(config, "enableWaterJet") == 2 ? wet : !(target instanceof EntityPlayer) && configList("aquaticMobs").contains(EntityList.func_191301_a(target));
            // For example, 2 levels with an impalingDamage of 2.5 add 5.0 damage.
            float damage = impalingApplies ? impaling * (Float) field(config, "impalingDamage") : 0.0F;
            if (wet) {
                damage += waterJet * (Float) field(config, "waterJetDamage");
            }
            // Negative level differences can make damage negative, so the final amount is kept at
            // 0 or above.
            event.setAmount(Math.max(0.0F, event.getAmount() + damage));
        } catch (ReflectiveOperationException e) {
            IceAndFire.logger.warn("Could not apply Oceanic Expanse trident damage bonuses", e);
        }
    }

    public static boolean channelLightning(ItemStack stack, World world, BlockPos pos, EntityLivingBase target, BlockPos hitBlock) {
        // Lightning is only attempted on the server side, for a stack with Channeling, while it is
        // thundering, and where pos can see the sky.
        if (world.field_72995_K || getLevel(CHANNELING, stack) == 0 || !world.func_72911_I() || !world.func_175678_i(pos)) {
            return false;
        }
        try {
            Object config = config("channeling");
            if (target != null) {
                // An entity target is refused when it is in water or lava and the matching check
                // is enabled. It is also refused when the entity at the bottom of its riding stack
                // has its id in ridingBlacklist.
                if ((Boolean) field(config, "waterCheck") && target.func_70090_H()
                        || (Boolean) field(config, "lavaCheck") && target.func_180799_ab()
                        || configList("ridingBlacklist").contains(EntityList.func_191301_a(target.func_184208_bv()))) {
                    return false;
                }
            } else if (hitBlock == null || Arrays.asList((String[]) field(config, "lightningRodWhitelist")).contains(String.valueOf(world.func_180495_p(hitBlock).func_177230_c().getRegistryName())) == ((Boolean) field(config, "invertLightning"))) {
                return false;
            }
            SoundEvent thunder = tridentSound("thunder");
            // The thunder sound is played only when Oceanic Expanse has registered it.
            if (thunder != null) {
                world.func_184133_a(null, pos, thunder, SoundCategory.WEATHER, 1.0F, 1.0F);
            }
            // The bolt is centred on the block's x and z, and the method returns whether the world
            // accepted it.
            return world.func_72942_c(new EntityLightningBolt(world, pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D, false));
        } catch (ReflectiveOperationException e) {
            IceAndFire.logger.warn("Could not apply Oceanic Expanse Channeling", e);
            return false;
        }
    }

    /**
     * Returns null when no sound is registered under the "oe" item.trident. name.
     */
    public static SoundEvent tridentSound(String sound) {
        return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("oe", "item.trident." + sound));
    }

    private static ResourceLocation enchantment(String name) {
        return new ResourceLocation("oe", name);
    }

    // Reads a category of Oceanic Expanse's enchantment config by reflection
    private static Object config(String category) throws ReflectiveOperationException {
        Object enchants = Class.forName(OE_PACKAGE + "util.handlers.ConfigHandler").getField("enchant").get(null);
        return field(enchants, category);
    }

    /**
     * getField finds only public fields, looked up on the runtime class of instance.
     */
    private static Object field(Object instance, String name) throws ReflectiveOperationException {
        return instance.getClass().getField(name).get(instance);
    }

    @SuppressWarnings("unchecked")
    private static List<?> configList(String name) throws ReflectiveOperationException {
        return (List) Class.forName(OE_PACKAGE + "util.handlers.ConfigArrayHandler").getField(name).get(null);
    }
}
