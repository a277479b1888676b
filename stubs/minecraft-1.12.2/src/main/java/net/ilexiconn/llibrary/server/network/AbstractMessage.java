// Stand-in: LLibrary message base; the mod sends its messages to the client only.
package net.ilexiconn.llibrary.server.network;

import net.minecraft.client.*;
import net.minecraft.entity.player.*;
import net.minecraft.server.*;
import net.minecraftforge.fml.common.network.simpleimpl.*;

public abstract class AbstractMessage<T extends AbstractMessage<T>> implements IMessage, IMessageHandler<T, IMessage> {
	public abstract void onClientReceived(Minecraft client, T message, EntityPlayer player, MessageContext context);
	public abstract void onServerReceived(MinecraftServer server, T message, EntityPlayer player, MessageContext context);

	/**
	 * Always runs the client handler; LLibrary's handler picks the client or server handler by
	 * side.
	 */
	@Override public IMessage onMessage(T message, MessageContext context) {
		Minecraft client = Minecraft.func_71410_x();
		onClientReceived(client, message, client.field_71439_g, context);
		return null;
	}
}
