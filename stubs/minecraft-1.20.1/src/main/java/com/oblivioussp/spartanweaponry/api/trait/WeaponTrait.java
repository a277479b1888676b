// Stand-in for Spartan Weaponry's WeaponTrait.
package com.oblivioussp.spartanweaponry.api.trait;

public class WeaponTrait {
    private final String type;
    private final String modId;
    private final TraitQuality quality;
    private boolean universal;

    public WeaponTrait(String type, String modId, TraitQuality quality) {
        this.type = type;
        this.modId = modId;
        this.quality = quality;
    }

    public String getType() { return type; }

    public WeaponTrait setUniversal() {
        universal = true;
        return this;
    }

    public String getDescription() { return ""; }

    public enum TraitQuality {
        POSITIVE, NEUTRAL, NEGATIVE
    }
}
