// Stand-in for Spartan Weaponry's WeaponTrait.
package com.oblivioussp.spartanweaponry.api.trait;

public class WeaponTrait {
    private final String type;

    public WeaponTrait(String type, String modId, TraitQuality quality) { this.type = type; }
    public String getType() { return type; }
    /**
     * Marks nothing here, and the trait is returned unchanged.
     */
    public WeaponTrait setUniversal() { return this; }
    public String getDescription() { return ""; }

    public enum TraitQuality {
        POSITIVE
    }
}
