/*
 * In a run without the Spartan mods, the gilded dagger is absent from the item registry and no
 * gilded weapons exist. The test then fakes each case where two of the three Spartan mod IDs are
 * present and checks that init still leaves compat disabled. The faked IDs are removed after each
 * round, so every round starts with none of them.
 */
package com.github.alexthe666.iceandfire.compat.spartan;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.ForgeLoader;

import org.junit.jupiter.api.Test;

class SpartanCompatTest {

    @Test
    void compatNeedsAllThreeSpartanMods() {
        ForgeLoader.start();
        assertNull(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("iceandfire", "dagger_gilded_dragon_bone")));
        assertTrue(SpartanCompat.GILDED_WEAPONS.isEmpty());
        // The three required mod IDs; each one is left out in turn.
        List<String> spartan = List.of(SpartanCompat.SPARTAN_WEAPONRY, SpartanCompat.SPARTAN_TOOLKIT, SpartanCompat.SPARTAN_FIRE);
        Set<String> mods = ModList.get().getMods();
        for (String missing : spartan) {
            // Adds every ID except the one being left out; for the first round that is the toolkit
            // and fire IDs.
            spartan.stream().filter(id -> !id.equals(missing)).forEach(mods::add);
            try {
                // A fresh EventBus keeps this init from registering listeners on the real buses.
                SpartanCompat.init(new EventBus());
            } finally {
                // Runs even if init throws, so the fake IDs never leak into the next round or into
                // other tests.
                mods.removeAll(spartan);
            }
            // The missing ID is the failure message, naming which absent mod should have blocked
            // compat.
            assertFalse(SpartanCompat.isEnabled(), missing);
        }
    }
}
