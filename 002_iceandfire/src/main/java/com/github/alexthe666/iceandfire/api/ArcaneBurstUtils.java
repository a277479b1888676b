/*
 * Deals an area burst around a target, only on a ServerLevel and only when target.m_6097_() is
 * true. For a Player source it may first check and start a cooldown keyed by the held item. It
 * then damages and pushes the target and each nearby living entity that canBurst accepts, all with
 * one shared damage source. Last, it spawns two particle bursts and plays a sound at the target.
 * Damage, radius and cooldown are read from IafConfig on every call.
 */
package com.github.alexthe666.iceandfire.api;

import com.github.alexthe666.iceandfire.IafConfig;
import com.github.alexthe666.iceandfire.entity.util.IDeadMob;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public final class ArcaneBurstUtils {
    private ArcaneBurstUtils() {
    }

    /**
     * Shorthand for the four-argument form with the cooldown applied.
     */
    public static void createArcaneBurst(Level worldIn, LivingEntity target, Entity source) {
        createArcaneBurst(worldIn, target, source, true);
    }

    public static void createArcaneBurst(Level worldIn, LivingEntity target, Entity source, boolean withCooldown) {
        if (worldIn instanceof ServerLevel serverLevel && target.m_6097_()) {
            // The cooldown applies only to Player sources. A repeat call while the held item is
            // still on cooldown returns here, before any damage, particles or sound.
            if (withCooldown && source instanceof Player player) {
                if (player.m_36335_().m_41519_(player.m_21205_().m_41720_())) {
                    return;
                }

                player.m_36335_().m_41524_(player.m_21205_().m_41720_(), IafConfig.arcaneBurstCooldown);
            }

            float damage = (float) IafConfig.arcaneBurstDamage;
            // A living source gets attributed damage through m_269104_. Any other source falls
            // back to m_269425_.
            DamageSource damageSource = source instanceof LivingEntity livingEntitySource
                ? worldIn.m_269111_().m_269104_(source, livingEntitySource)
                : worldIn.m_269111_().m_269425_();
            double radius = IafConfig.arcaneBurstRadius;

            // The filter always admits the target itself, so it is hit even when canBurst would
            // reject it. The search box is the target's bounding box grown by radius on every
            // side.
            for (LivingEntity nearby : worldIn.m_6443_(LivingEntity.class, target.m_20191_().m_82400_(radius), entity -> entity == target || canBurst(entity, source))) {
                if (nearby == target) {
                    // Only the target has f_19802_ set to 0 before its m_6469_ call; the other
                    // entities keep their value.
                    nearby.f_19802_ = 0;
                }
                nearby.m_6469_(damageSource, damage);
                // The last two arguments are the source's x and z minus this entity's, each time
                // with strength 0.6.
                nearby.m_147240_(0.6F, source.m_20185_() - nearby.m_20185_(), source.m_20189_() - nearby.m_20189_());
            }

            // Particles spread half the radius horizontally, so a radius of 4 spreads them 2 each
            // way.
            serverLevel.m_8767_(ParticleTypes.f_123808_, target.m_20185_(), target.m_20227_(0.5D), target.m_20189_(), 40, radius * 0.5D, 0.5D, radius * 0.5D, 0.2D);
            serverLevel.m_8767_(ParticleTypes.f_123809_, target.m_20185_(), target.m_20227_(0.5D), target.m_20189_(), 30, radius * 0.5D, 0.5D, radius * 0.5D, 0.5D);
            worldIn.m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(), SoundEvents.f_12049_, SoundSource.PLAYERS, 0.6F, 1.4F);
        }
    }

    /**
     * Rejects the source itself, any Player, entities failing m_6084_ or m_6097_, those that
     * m_7307_ ties to the source, and IDeadMob entities that report dead. Owned entities pass only
     * while fighting the source. Whatever remains is accepted if it is an Enemy.
     */
    private static boolean canBurst(LivingEntity nearby, Entity source) {
        if (nearby == source || !nearby.m_6084_() || !nearby.m_6097_() || nearby instanceof Player || nearby.m_7307_(source)) {
            return false;
        }
        if (nearby instanceof IDeadMob deadMob && deadMob.isMobDead()) {
            return false;
        }
        // Owned mobs are spared unless they are fighting the source
        if (nearby instanceof OwnableEntity ownable && ownable.m_21805_() != null && !(nearby instanceof Mob mob && (mob.m_5448_() == source || mob.m_21188_() == source))) {
            return false;
        }

        // A non-Enemy passes only if it is a Mob whose m_5448_ or m_21188_ is the source.
        return nearby instanceof Enemy || nearby instanceof Mob mob && (mob.m_5448_() == source || mob.m_21188_() == source);
    }
}
