// Stand-in for Spartan Weaponry's WeaponMaterial: a tier with its traits, in order.
package com.oblivioussp.spartanweaponry.api;

import java.util.List;
import java.util.function.Supplier;

import com.oblivioussp.spartanweaponry.api.trait.WeaponTrait;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;

public class WeaponMaterial {
    private final String materialName;
    private final Tier tier;
    private final List<? extends Supplier<WeaponTrait>> traits;

    /**
     * The mod id and repair tag are dropped, so this material cannot report them.
     */
    public WeaponMaterial(String materialName, String modId, Tier tier, TagKey<Item> repairTag, List<? extends Supplier<WeaponTrait>> traits) {
        this.materialName = materialName;
        this.tier = tier;
        this.traits = traits;
    }

    public String getMaterialName() { return materialName; }
    public Tier getTier() { return tier; }

    /** The traits, in the material's order. */
    public List<WeaponTrait> getTraits() { return traits.stream().map(Supplier::get).toList(); }
}
