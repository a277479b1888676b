// Stand-in for Spartan Weaponry's WeaponTraits: the trait registry key.
package com.oblivioussp.spartanweaponry.api;

import com.oblivioussp.spartanweaponry.api.trait.WeaponTrait;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class WeaponTraits {
    public static final ResourceKey<Registry<WeaponTrait>> REGISTRY_KEY = ResourceKey.m_135788_(new ResourceLocation("spartanweaponry", "weapon_traits"));

    private WeaponTraits() {
    }
}
