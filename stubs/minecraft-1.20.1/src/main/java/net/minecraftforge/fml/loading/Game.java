// Stand-in for the game a loader starts: the server with its overworld and player, the client with its level.
package net.minecraftforge.fml.loading;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.MinecraftForge;

public final class Game {
    public final MinecraftServer server;
    public final ServerLevel level;
    public final ServerPlayer player;
    public final Minecraft client;
    public final ClientLevel clientLevel;

    Game(MinecraftServer server, ServerPlayer player, Minecraft client) {
        this.server = server;
        this.level = server.m_129783_();
        this.player = player;
        this.client = client;
        this.clientLevel = client.f_91073_;
    }

    /** Runs game ticks: the server's levels, then the client. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
            client.m_91398_();
        }
    }

    /** The client leaves the server. */
    public void logout() { MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut()); }
}
