// Stand-in for the Forge shim's client bootstrap: registers a mod's client setup classes on its mod bus and
// fires the client setup events there, as Forge would.
package com.nicktale.forgeshim.client;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.loading.ForgeLoader;

public final class ForgeShimClient {
    private ForgeShimClient() {
    }

    public static void bootstrap(String modid, Class<?>[] setupClasses) {
        IEventBus modBus = ForgeLoader.modBus(modid);
        for (Class<?> setupClass : setupClasses) { modBus.register(setupClass); }
        ForgeLoader.fireClientSetup(modBus);
    }
}
