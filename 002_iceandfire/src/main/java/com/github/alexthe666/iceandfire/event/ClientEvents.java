package com.github.alexthe666.iceandfire.event;

import com.github.alexthe666.iceandfire.client.ClientDragonforgeModeEvents;
import com.github.alexthe666.iceandfire.compat.spartan.GildedWeaponClientEvents;

import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * The client-side Forge-bus handlers, for hosts that do not scan @Mod.EventBusSubscriber (Fabric registers this
 * class itself). Not a subscriber itself, so on Forge each handler still runs once.
 */
public final class ClientEvents {

    private ClientEvents() {
    }

    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        GildedWeaponClientEvents.onTooltip(event);
    }

    @SubscribeEvent
    public static void onLoggingOut(ClientPlayerNetworkEvent.LoggingOut event) {
        ClientDragonforgeModeEvents.onLoggingOut(event);
    }
}
