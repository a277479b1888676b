/*
 * Counters a hit on a player in full blooded armor: onWearerHit requires blooded armor in all four
 * slots and picks one slot at random, and onPieceHit applies that piece's element effect to the
 * attacker and pushes it. isOnCooldown both tests and starts the chest item's cooldown, so a
 * counter that gets past it rate-limits the ones after it.
 */
package com.github.alexthe666.iceandfire.item.blooded;

import com.github.alexthe666.iceandfire.IafConfig;
import com.github.alexthe666.iceandfire.api.ChainLightningUtils;
import com.github.alexthe666.iceandfire.entity.EntityFireDragon;
import com.github.alexthe666.iceandfire.entity.EntityIceDragon;
import com.github.alexthe666.iceandfire.entity.props.EntityDataProvider;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class BloodedDefendEffect {
	private BloodedDefendEffect() {
	}

	public static boolean isMeleeHit(DamageSource source) {
		// The direct entity must be the causing living entity, which rejects hits whose direct
		// entity differs, and four damage-type tags are excluded.
		return source.m_7639_() instanceof LivingEntity && source.m_7640_() == source.m_7639_()
			&& !source.m_269533_(DamageTypeTags.f_268524_)
			&& !source.m_269533_(DamageTypeTags.f_268745_)
			&& !source.m_269533_(DamageTypeTags.f_268415_)
			&& !source.m_269533_(DamageTypeTags.f_268490_);
	}

	// Requires a full blooded set; a random piece then reacts to the hit.
	public static void onWearerHit(Player wearer, LivingEntity attacker) {
		EquipmentSlot[] slots = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
		for (EquipmentSlot slot : slots) {
			if (!(wearer.m_6844_(slot).m_41720_() instanceof ItemBloodedArmor)) {
				return;
			}
		}
		onPieceHit(wearer, attacker, slots[wearer.m_217043_().m_188503_(slots.length)]);
	}

	public static void onPieceHit(Player wearer, LivingEntity attacker, EquipmentSlot slot) {
		ItemStack stack = wearer.m_6844_(slot);
		// The armor test comes before isOnCooldown, so a slot without blooded armor does not start
		// the cooldown.
		if (!(stack.m_41720_() instanceof ItemBloodedArmor armor) || isOnCooldown(wearer)) {
			return;
		}
		switch (armor.getDragonType().getElement()) {
			case FIRE:
				if (attacker instanceof EntityIceDragon) {
					// 4.0 × 3.375 = 13.5 extra against the opposing dragon; ice armor does the
					// same to fire dragons.
					attacker.m_6469_(wearer.m_269291_().m_269387_(), BloodedArcaneStrike.STRIKE_DAMAGE * 3.375F);
				}
				attacker.m_20254_(5);
				break;
			case ICE:
				if (attacker instanceof EntityFireDragon) {
					attacker.m_6469_(wearer.m_269291_().m_269109_(), BloodedArcaneStrike.STRIKE_DAMAGE * 3.375F);
				}
				// Freezing applies only if the attacker has the capability; both effects last 100
				// ticks at amplifier 2.
				EntityDataProvider.getCapability(attacker).ifPresent(capability -> capability.frozenData.setFrozen(attacker, 200));
				attacker.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 2));
				attacker.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 100, 2));
				break;
			case LIGHTNING:
				if (attacker instanceof EntityFireDragon || attacker instanceof EntityIceDragon) {
					// Lightning armor adds only the base 4.0 against fire or ice dragons.
					attacker.m_6469_(wearer.m_269291_().m_269548_(), BloodedArcaneStrike.STRIKE_DAMAGE);
				}
				ChainLightningUtils.createChainLightning(wearer.m_9236_(), attacker, wearer, 0.0F, false);
				break;
			case GOLD:
				BloodedArcaneStrike.strike(wearer, attacker);
				break;
		}
		// Runs after any element, including one that no case matches.
		attacker.m_147240_(1.0F, wearer.m_20185_() - attacker.m_20185_(), wearer.m_20189_() - attacker.m_20189_());
	}

	// Uses the chest piece's item cooldown to rate-limit the set effect.
	private static boolean isOnCooldown(Player wearer) {
		int cooldown = IafConfig.bloodedDragonArmorSetEffectCooldown;
		// A configured cooldown of zero or less turns off rate-limiting.
		if (cooldown <= 0) {
			return false;
		}
		ItemStack chest = wearer.m_6844_(EquipmentSlot.CHEST);
		if (chest.m_41619_()) {
			return false;
		}
		if (wearer.m_36335_().m_41519_(chest.m_41720_())) {
			return true;
		}
		// Setting the cooldown here lets this hit through and blocks hits in the following
		// cooldown ticks.
		wearer.m_36335_().m_41524_(chest.m_41720_(), cooldown);
		return false;
	}
}
