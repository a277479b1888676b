/*
 * Weapon trait that, on each hit, knocks the target away from the attacker and, on the server
 * only, may trigger an arcane burst around the target and gives fire, ice and lightning dragons a
 * second hit of DRAGON_BONUS damage. The constructor registers it as a positive, universal trait
 * under the iceandfire namespace, and GildedSpartanWeapons attaches it to its material.
 */
package com.github.alexthe666.iceandfire.compat.spartan;

import com.github.alexthe666.iceandfire.IafConfig;
import com.github.alexthe666.iceandfire.api.ArcaneBurstUtils;
import com.github.alexthe666.iceandfire.entity.EntityFireDragon;
import com.github.alexthe666.iceandfire.entity.EntityIceDragon;
import com.github.alexthe666.iceandfire.entity.EntityLightningDragon;
import com.oblivioussp.spartanweaponry.api.WeaponMaterial;
import com.oblivioussp.spartanweaponry.api.trait.WeaponTrait;

import krelox.spartantoolkit.BetterWeaponTrait;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class ArcaneTrait extends BetterWeaponTrait {

    /**
     * Extra damage dealt to fire, ice and lightning dragons.
     */
    public static final float DRAGON_BONUS = 9.5F;

    public ArcaneTrait() {
        super("arcane", "iceandfire", WeaponTrait.TraitQuality.POSITIVE);
        setUniversal();
    }

    @Override
    public String getDescription() {
        return "Strikes foes with an arcane burst that also hits nearby hostile mobs";
    }

    @Override
    public void onHitEntity(WeaponMaterial material, ItemStack stack, LivingEntity target, LivingEntity attacker, Entity sourceEntity) {
        // The direction is attacker position minus target position, so the push points away from
        // the attacker; this step runs on both client and server.
        target.m_147240_(1.0D, attacker.m_20185_() - target.m_20185_(), attacker.m_20189_() - target.m_20189_());
        if (!target.m_9236_().f_46443_) {
            if (IafConfig.dragonWeaponGoldAbility) {
                // a hit through a projectile counts as indirect
                boolean isIndirect = sourceEntity != null && sourceEntity != attacker;
                // The last argument is true only when there is no source entity or the source is
                // the attacker itself.
                ArcaneBurstUtils.createArcaneBurst(target.m_9236_(), target, attacker, !isIndirect);
            }

            // dragons take an additional bonus hit right away
            if (target instanceof EntityFireDragon || target instanceof EntityIceDragon || target instanceof EntityLightningDragon) {
                // Clearing the hurt cooldown left by the hit that just landed lets this second
                // damage call apply in the same tick instead of being absorbed.
                target.f_19802_ = 0;
                target.m_6469_(target.m_9236_().m_269111_().m_269104_(attacker, attacker), DRAGON_BONUS);
            }
        }
    }
}
