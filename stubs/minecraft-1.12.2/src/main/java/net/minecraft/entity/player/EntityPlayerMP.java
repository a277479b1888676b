// Stand-in: Minecraft 1.12.2 server-side player.
package net.minecraft.entity.player;

import net.minecraft.network.*;
import net.minecraft.world.*;

public class EntityPlayerMP extends EntityPlayer {
	public final NetHandlerPlayServer connection = new NetHandlerPlayServer(this);

	public EntityPlayerMP(WorldServer world) { super(world); }

	public WorldServer getServerWorld() { return (WorldServer) field_70170_p; }

	public void sendPlayerAbilities() {
		// Only the flight flags are copied to the client here; Minecraft sends all abilities in a
		// packet.
		if (connection.client != null) {
			connection.client.capabilities.isFlying = capabilities.isFlying;
			connection.client.capabilities.allowFlying = capabilities.allowFlying;
		}
	}
}
