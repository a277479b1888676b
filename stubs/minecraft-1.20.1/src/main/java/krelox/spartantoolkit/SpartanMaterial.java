// Stand-in for Spartan Toolkit's SpartanMaterial.
package krelox.spartantoolkit;

import java.util.List;

import com.oblivioussp.spartanweaponry.api.WeaponMaterial;
import com.oblivioussp.spartanweaponry.api.trait.WeaponTrait;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;
import net.minecraftforge.registries.RegistryObject;

public class SpartanMaterial extends WeaponMaterial {
    @SafeVarargs
    public SpartanMaterial(String name, String modId, Tier tier, TagKey<Item> repairTag, RegistryObject<WeaponTrait>... traits) {
        super(name, modId, tier, repairTag, List.of(traits));
    }
}
