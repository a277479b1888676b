/*
 * Client-side Fabric entry point: it registers the ClientEvents class on the shimmed Forge event
 * bus, then bootstraps the shim's client layer for the "iceandfire" mod id with IafClientSetup.
 */
package com.github.alexthe666.iceandfire.fabric;

import com.github.alexthe666.iceandfire.client.IafClientSetup;
import com.github.alexthe666.iceandfire.event.ClientEvents;
import com.nicktale.forgeshim.client.ForgeShimClient;
import com.nicktale.forgeshim.common.MinecraftForge;

import net.fabricmc.api.ClientModInitializer;

public final class IceAndFireFabricClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		MinecraftForge.EVENT_BUS.register(ClientEvents.class);

		ForgeShimClient.bootstrap("iceandfire", new Class[]{IafClientSetup.class});
	}
}
