// Stand-in for the Forge shim's MinecraftForge: on Fabric it hands out the one game-wide Forge bus.
package com.nicktale.forgeshim.common;

import net.minecraftforge.eventbus.api.IEventBus;

public final class MinecraftForge {
    public static final IEventBus EVENT_BUS = net.minecraftforge.common.MinecraftForge.EVENT_BUS;

    private MinecraftForge() {
    }
}
