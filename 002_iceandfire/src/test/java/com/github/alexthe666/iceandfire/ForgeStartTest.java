/*
 * Starts the game once through ForgeLoader and then checks the mod's side effects in the order a
 * maintainer would trace them: one entry from each deferred registry resolves, the login sync
 * message went out over the network wrapper, and the dragonforge recipe condition and the glacier
 * overworld region are registered. The optional compat flags are expected to stay off here,
 * because no companion mods are loaded. A final step shows that an event subscriber reacts to
 * logout by clearing the server forge mode.
 */
package com.github.alexthe666.iceandfire;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.alexthe666.iceandfire.block.DragonForgeType;
import com.github.alexthe666.iceandfire.block.IafBlockRegistry;
import com.github.alexthe666.iceandfire.compat.FirstAidCompat;
import com.github.alexthe666.iceandfire.compat.ModCompatList;
import com.github.alexthe666.iceandfire.compat.spartan.SpartanCompat;
import com.github.alexthe666.iceandfire.entity.IafEntityRegistry;
import com.github.alexthe666.iceandfire.entity.tile.IafTileEntityRegistry;
import com.github.alexthe666.iceandfire.item.IafItemRegistry;
import com.github.alexthe666.iceandfire.message.MessageSyncDragonforgeMode;
import com.github.alexthe666.iceandfire.misc.IafMobEffects;
import com.github.alexthe666.iceandfire.recipe.DragonforgeModeCondition;
import com.github.alexthe666.iceandfire.recipe.IafRecipeSerializers;
import com.github.alexthe666.iceandfire.world.IafStructureTypes;
import com.github.alexthe666.iceandfire.world.structure.IafStructurePieceTypes;

import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.fml.loading.ForgeLoader;
import net.minecraftforge.fml.loading.Game;

import org.junit.jupiter.api.Test;

import terrablender.api.RegionType;
import terrablender.api.Regions;

class ForgeStartTest {

    @Test
    void forgeLoaderStartsTheModWithEverythingItRegisters() {
        // Every later assertion reads state that exists only after this start has run
        // registration, login and event wiring.
        Game game = ForgeLoader.start();

        // These calls only succeed once the matching register events have fired, so one entry per
        // registry is enough to prove each one was attached to the mod bus.
        assertNotNull(IafMobEffects.ACID.get());
        assertNotNull(IafStructurePieceTypes.SNOW_VILLAGE_HUT.get());
        assertNotNull(IafStructureTypes.SNOW_VILLAGE.get());
        assertNotNull(IafEntityRegistry.SNOW_VILLAGER.get());
        assertNotNull(IafItemRegistry.SAPPHIRE_GEM.get());
        assertNotNull(IafBlockRegistry.DRAGON_ICE.get());
        assertNotNull(IafTileEntityRegistry.MONSTER_SPAWNER.get());
        assertNotNull(IafRecipeSerializers.SMELTING_TO_TAG.get());
        // The player's login reached the client through the mod's channel.
        assertTrue(IceAndFire.NETWORK_WRAPPER.delivered.stream().anyMatch(m -> m instanceof MessageSyncDragonforgeMode));
        // assertSame rather than assertNotNull, so a different serializer instance stored under
        // the same ID would fail the test.
        assertSame(DragonforgeModeCondition.Serializer.INSTANCE, CraftingHelper.CONDITIONS.get(DragonforgeModeCondition.ID));
        // The region is matched by its full namespaced string.
        assertTrue(Regions.get(RegionType.OVERWORLD).stream().anyMatch(r -> r.getName().toString().equals("iceandfire:glacier")));
        // Without companion mods, Spartan, First Aid and Enhanced Visuals support must all report
        // off; any single true flag fails the assertion.
        assertFalse(SpartanCompat.isEnabled() || FirstAidCompat.isLoaded() || ModCompatList.isEVon);

        // Forge registered the mod's @Mod.EventBusSubscriber classes: logging out clears a server's mode.
        DragonForgeType.setServerMode("individual");
        // The mode is set to individual first; without that, individualForges() could already be
        // false and the assertion would not show that logout did anything.
        game.logout();
        assertFalse(DragonForgeType.individualForges());
    }
}
