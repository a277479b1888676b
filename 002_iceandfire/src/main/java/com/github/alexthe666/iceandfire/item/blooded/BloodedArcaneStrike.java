/*
 * Computes and delivers the blooded arcane strike: damageAgainst picks the amount, and strike
 * applies it to the attacker with a damage source built from the wearer, then emits particles and
 * a sound at the attacker.
 */
package com.github.alexthe666.iceandfire.item.blooded;

import com.github.alexthe666.iceandfire.entity.EntityFireDragon;
import com.github.alexthe666.iceandfire.entity.EntityIceDragon;
import com.github.alexthe666.iceandfire.entity.EntityLightningDragon;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public final class BloodedArcaneStrike {
	public static final float STRIKE_DAMAGE = 4.0F;
	/**
	 * 4.0 × 2.375 = 9.5, so an elemental dragon takes 13.5 in total.
	 */
	public static final float ELEMENTAL_DRAGON_BONUS = STRIKE_DAMAGE * 2.375F;

	private BloodedArcaneStrike() {
	}

	public static float damageAgainst(LivingEntity attacker) {
		// Only these three dragon classes get the bonus; any other attacker takes the base 4.0.
		boolean elementalDragon = attacker instanceof EntityFireDragon || attacker instanceof EntityIceDragon || attacker instanceof EntityLightningDragon;
		return STRIKE_DAMAGE + (elementalDragon ? ELEMENTAL_DRAGON_BONUS : 0.0F);
	}

	public static void strike(Player wearer, LivingEntity attacker) {
		attacker.m_6469_(wearer.m_269291_().m_269104_(wearer, wearer), damageAgainst(attacker));
		// Particles and sound are emitted only when the wearer's level is a ServerLevel.
		if (wearer.m_9236_() instanceof ServerLevel level) {
			level.m_8767_(ParticleTypes.f_123808_, attacker.m_20185_(), attacker.m_20227_(0.5D), attacker.m_20189_(), 20, attacker.m_20205_() * 0.5D, attacker.m_20206_() * 0.3D, attacker.m_20205_() * 0.5D, 0.2D);
			level.m_6263_(null, attacker.m_20185_(), attacker.m_20186_(), attacker.m_20189_(), SoundEvents.f_12049_, SoundSource.PLAYERS, 0.6F, 1.4F);
		}
	}
}
