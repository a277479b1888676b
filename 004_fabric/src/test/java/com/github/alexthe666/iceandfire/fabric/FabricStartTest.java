/*
 * Starts the game through FabricLoader.start and checks three things in order: an item registry
 * entry exists, the client's renderer map has the snow villager renderer, and logout resets the
 * forge mode.
 */
package com.github.alexthe666.iceandfire.fabric;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.github.alexthe666.iceandfire.block.DragonForgeType;
import com.github.alexthe666.iceandfire.client.render.entity.RenderSnowVillager;
import com.github.alexthe666.iceandfire.entity.IafEntityRegistry;
import com.github.alexthe666.iceandfire.item.IafItemRegistry;

import net.fabricmc.loader.FabricLoader;
import net.minecraftforge.fml.loading.Game;

import org.junit.jupiter.api.Test;

class FabricStartTest {

    @Test
    void fabricLoaderRunsTheClientEntrypoint() {
        Game game = FabricLoader.start();

        assertNotNull(IafItemRegistry.SAPPHIRE_GEM.get());
        // The shim ran the client setup: the renderers are in place.
        assertInstanceOf(RenderSnowVillager.class, game.client.m_91290_().renderers.get(IafEntityRegistry.SNOW_VILLAGER.get()));
        // ClientEvents reached the Forge bus: logging out clears a server's mode.
        DragonForgeType.setServerMode("individual");
        game.logout();
        assertFalse(DragonForgeType.individualForges());
    }
}
