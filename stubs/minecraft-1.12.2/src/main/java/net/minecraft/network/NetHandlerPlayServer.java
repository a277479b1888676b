// Stand-in: Minecraft 1.12.2 server connection of a player; in the integrated game it links to the client player.
package net.minecraft.network;

import net.minecraft.entity.player.*;

public class NetHandlerPlayServer {
	public final EntityPlayerMP field_147369_b;
	public EntityPlayer client;

	public NetHandlerPlayServer(EntityPlayerMP player) { field_147369_b = player; }

	public void setPlayerLocation(double x, double y, double z, float yaw, float pitch) {
		field_147369_b.func_70012_b(x, y, z, yaw, pitch);
	}
}
