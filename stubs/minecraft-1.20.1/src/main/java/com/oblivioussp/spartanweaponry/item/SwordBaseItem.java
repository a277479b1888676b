// Stand-in for Spartan Weaponry's melee weapon item: hits run its material's traits.
package com.oblivioussp.spartanweaponry.item;

import com.oblivioussp.spartanweaponry.api.WeaponMaterial;
import com.oblivioussp.spartanweaponry.api.trait.WeaponTrait;

import krelox.spartantoolkit.BetterWeaponTrait;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class SwordBaseItem extends Item {
    private final WeaponMaterial material;

    public SwordBaseItem(WeaponMaterial material, Properties properties) {
        super(properties);
        this.material = material;
    }

    /**
     * The stack loses no durability here, where a vanilla sword loses one point per hit.
     */
    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        for (WeaponTrait trait : material.getTraits()) {
            if (trait instanceof BetterWeaponTrait melee) { melee.onHitEntity(material, stack, target, attacker, null); }
        }
        return true;
    }
}
