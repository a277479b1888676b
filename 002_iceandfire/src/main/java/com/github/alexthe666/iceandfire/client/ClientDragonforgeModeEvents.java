/*
 * Listens on the Forge bus, on the client only, for the local player logging out. It then clears
 * the dragonforge mode the server had set, by passing null, and asks the creative tabs to refresh,
 * so a later session does not start with the previous server's mode.
 */
package com.github.alexthe666.iceandfire.client;

import com.github.alexthe666.iceandfire.block.DragonForgeType;
import com.github.alexthe666.iceandfire.message.MessageSyncDragonforgeMode;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Drops the server-forced dragonforge mode on the client when the session ends.
 */
@Mod.EventBusSubscriber(modid = "iceandfire", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ClientDragonforgeModeEvents {

    private ClientDragonforgeModeEvents() {
    }

    @SubscribeEvent
    public static void onLoggingOut(ClientPlayerNetworkEvent.LoggingOut event) {
        DragonForgeType.setServerMode(null);
        MessageSyncDragonforgeMode.refreshCreativeTabs();
    }
}
