/*
 * Enumerates dragon forge elements, each with a serialized name and a legacy integer id. It
 * converts legacy ids and DragonType values to entries and tests whether a given type can be used
 * in the current forge mode. That mode comes from a server-set override in a volatile static
 * field, or from IafConfig.dragonforgeMode while the override is null.
 */
package com.github.alexthe666.iceandfire.block;

import com.github.alexthe666.iceandfire.IafConfig;
import com.github.alexthe666.iceandfire.entity.DragonType;

import javax.annotation.Nullable;

import net.minecraft.util.StringRepresentable;

import org.jetbrains.annotations.NotNull;

public enum DragonForgeType implements StringRepresentable {
    /**
     * NONE and FIRE share legacy id 0. fromLegacyId(0) therefore returns FIRE, and NONE does not
     * survive a round trip.
     */
    NONE("none", 0),
    FIRE("fire", 0),
    ICE("ice", 1),
    LIGHTNING("lightning", 2),
    GOLD("gold", 3);

    /**
     * Holds every element except NONE.
     */
    public static final DragonForgeType[] DRAGON_TYPES = new DragonForgeType[]{FIRE, ICE, LIGHTNING, GOLD};
    private final String name;
    private final int legacyId;
    /**
     * volatile lets readers on other threads see a value set by setServerMode. Null means the
     * config value is used.
     */
    private static volatile String SERVER_MODE = null;

    DragonForgeType(String name, int legacyId) {
        this.name = name;
        this.legacyId = legacyId;
    }

    public @NotNull String m_7912_() {
        return this.name;
    }

    public int getLegacyId() {
        return this.legacyId;
    }

    public static DragonForgeType fromLegacyId(int id) {
        DragonForgeType forgeType;
        switch (id) {
            case 1 -> forgeType = ICE;
            case 2 -> forgeType = LIGHTNING;
            case 3 -> forgeType = GOLD;
            // Any other id, including 0 and negative numbers, maps to FIRE.
            default -> forgeType = FIRE;
        }

        return forgeType;
    }

    public static DragonForgeType fromDragonType(DragonType dragonType) {
        if (dragonType == DragonType.ICE) {
            return ICE;
        }
        if (dragonType == DragonType.LIGHTNING) {
            return LIGHTNING;
        }
        if (dragonType == DragonType.GOLD) {
            return GOLD;
        }
        // Any DragonType other than ICE, LIGHTNING or GOLD, including null, yields FIRE.
        return FIRE;
    }

    public static void setServerMode(@Nullable String mode) {
        // Passing null clears the override and brings back the config mode.
        SERVER_MODE = mode;
    }

    public static boolean individualForges() {
        String serverMode = SERVER_MODE != null ? SERVER_MODE : IafConfig.dragonforgeMode;
        // The match ignores case, so "Individual" counts. Any other string gives false, as does a
        // null config value.
        return "individual".equalsIgnoreCase(serverMode);
    }

    public static boolean worksInCurrentMode(@Nullable DragonForgeType type) {
        // True for a non-null type in individual mode or a null type otherwise. For example,
        // worksInCurrentMode(FIRE) is false unless the mode is "individual".
        return (type != null) == individualForges();
    }

    public boolean isActive() {
        return this != NONE;
    }

    public String getTypeId() {
        return this.name;
    }
}
