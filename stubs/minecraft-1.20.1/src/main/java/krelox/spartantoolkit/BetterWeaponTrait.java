// Stand-in for Spartan Toolkit's BetterWeaponTrait: a trait told about melee hits.
package krelox.spartantoolkit;

import com.oblivioussp.spartanweaponry.api.WeaponMaterial;
import com.oblivioussp.spartanweaponry.api.trait.WeaponTrait;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class BetterWeaponTrait extends WeaponTrait {
    public BetterWeaponTrait(String type, String modId, TraitQuality quality) { super(type, modId, quality); }

    public void onHitEntity(WeaponMaterial material, ItemStack stack, LivingEntity target, LivingEntity attacker, Entity sourceEntity) {
    }
}
