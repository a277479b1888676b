/*
 * Gates the Spartan Weaponry integration on three mods all being loaded and holds the shared set
 * of gilded weapon items. init decides the enabled flag once, and GildedSpartanWeapons is only
 * touched when it is true, so its Spartan-dependent classes are not loaded otherwise.
 */
package com.github.alexthe666.iceandfire.compat.spartan;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;

/**
 * Compatibility with Spartan Weaponry, enabled when Spartan Weaponry, Spartan Toolkit and SpartanFire are all loaded.
 */
public final class SpartanCompat {
    public static final String SPARTAN_WEAPONRY = "spartanweaponry";
    public static final String SPARTAN_TOOLKIT = "spartantoolkit";
    public static final String SPARTAN_FIRE = "spartanfire_rlc";

    /**
     * Compares Item references by identity; GildedSpartanWeapons fills it at common setup.
     */
    public static final Set<Item> GILDED_WEAPONS = Collections.newSetFromMap(new IdentityHashMap<>());
    private static boolean enabled;

    private SpartanCompat() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void init(IEventBus eventBus) {
        ModList list = ModList.get();
        enabled = list.isLoaded(SPARTAN_WEAPONRY) && list.isLoaded(SPARTAN_TOOLKIT) && list.isLoaded(SPARTAN_FIRE);
        if (enabled) {
            GildedSpartanWeapons.init(eventBus);
        }
    }
}
