/*
 * Starts the game in a temporary directory and checks that the mod's registrations are in place:
 * its config file and category, the pixie house block, the fishing spear item, the fire dragon
 * entity name, four network messages, its world generator, the dreadlands dimension, and the
 * structure search on the event bus.
 */
package com.github.alexthe666.iceandfire;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.alexthe666.iceandfire.block.IafBlockRegistry;
import com.github.alexthe666.iceandfire.entity.EntityFireDragon;
import com.github.alexthe666.iceandfire.event.StructureSearch;
import com.github.alexthe666.iceandfire.event.WorldGenEvents;
import com.github.alexthe666.iceandfire.item.IafItemRegistry;
import com.github.alexthe666.iceandfire.message.MessageDragonTamingConfig;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The loader starts the mod and its registrations are in place. */
class IceAndFireStartTest {

    @Test
    void loaderStartsModWithItsRegistrations(@TempDir File dir) throws Exception {
        Minecraft mc = Loader.start(dir, 1L);
        // One tick runs, so messages sent at start, such as the taming config, are delivered
        // before the checks.
        mc.runTick();
        assertTrue(Loader.isModLoaded("iceandfire"));
        assertTrue(IceAndFire.config.getConfigFile().isFile());
        assertTrue(IceAndFire.config.hasCategory("biome_filters.structures"));
        assertSame(IafBlockRegistry.pixieHouse, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("iceandfire", "pixie_house")));
        assertSame(IafItemRegistry.fishing_spear, ForgeRegistries.ITEMS.getValue(new ResourceLocation("iceandfire", "fishing_spear")));
        assertEquals(new ResourceLocation("iceandfire", "fire_dragon"), EntityList.func_191301_a(new EntityFireDragon(mc.server.getWorld(0))));
        // The wrapper counts the message types registered on it, which is four here.
        assertEquals(4, IceAndFire.NETWORK_WRAPPER.getMessageCount());
        assertTrue(GameRegistry.getWorldGenerators().stream().anyMatch(generator -> generator instanceof WorldGenEvents));
        assertTrue(DimensionManager.isDimensionRegistered(IceAndFire.CONFIG.dreadlandsDimensionId));
        assertTrue(MinecraftForge.EVENT_BUS.isRegistered(StructureSearch.class));
        // The taming config is among the messages delivered during that tick.
        assertTrue(IceAndFire.NETWORK_WRAPPER.delivered.stream().anyMatch(message -> message instanceof MessageDragonTamingConfig));
        // Stopping the game ends this test's game, which no other test shares.
        Loader.stopGame();
    }
}
