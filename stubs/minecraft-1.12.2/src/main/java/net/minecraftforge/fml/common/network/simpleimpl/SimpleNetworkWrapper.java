// Stand-in: FML 1.12.2 message channel.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.entity.player.*;
import net.minecraftforge.fml.common.network.*;
import net.minecraftforge.fml.relauncher.*;

public class SimpleNetworkWrapper {
	private static final class Registration {
		final Class<? extends IMessage> type;
		final IMessageHandler<IMessage, ? extends IMessage> handler;

		Registration(Class<? extends IMessage> type, IMessageHandler<IMessage, ? extends IMessage> handler) { this.type = type; this.handler = handler; }
	}

	public final String channel;
	private final Map<Integer, Registration> byId = new HashMap<>();
	private final Map<Class<?>, Integer> ids = new HashMap<>();
	/** Every message as the receiving side decoded it, and its wire size in bytes (discriminator included). */
	public final List<IMessage> delivered = new ArrayList<>();
	public final List<Integer> sizes = new ArrayList<>();

	public SimpleNetworkWrapper(String channel) { this.channel = channel; }

	/**
	 * The side is ignored, where FML binds the handler to that side only.
	 */
	@SuppressWarnings("unchecked")
	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> type, int id, Side side) {
		try {
			byId.put(id, new Registration(type, (IMessageHandler<IMessage, ? extends IMessage>) handler.getConstructor().newInstance()));
			ids.put(type, id);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("Cannot create handler " + handler, e);
		}
	}

	public int getMessageCount() { return byId.size(); }

	public void sendTo(IMessage message, EntityPlayerMP player) {
		Minecraft mc = Minecraft.func_71410_x();
		// Delivers at once on the calling thread, and only to the integrated server's player,
		// unlike FML's network send.
		if (mc != null && mc.serverPlayer == player) deliver(message);
	}

	public void sendToAllAround(IMessage message, NetworkRegistry.TargetPoint point) {
		Minecraft mc = Minecraft.func_71410_x();
		EntityPlayerMP player = mc == null ? null : mc.serverPlayer;
		if (player == null || player.field_70170_p.provider.getDimension() != point.dimension) return;
		double dx = player.field_70165_t - point.x, dy = player.field_70163_u - point.y, dz = player.field_70161_v - point.z;
		if (dx * dx + dy * dy + dz * dz < point.range * point.range) sendTo(message, player);
	}

	private void deliver(IMessage message) {
		ByteBuf buf = Unpooled.buffer();
		buf.writeByte(ids.get(message.getClass()));
		message.toBytes(buf);
		sizes.add(buf.readableBytes());
		Registration registration = byId.get((int) buf.readByte());
		try {
			IMessage received = registration.type.getConstructor().newInstance();
			received.fromBytes(buf);
			delivered.add(received);
			// A reply from the handler is dropped, where FML sends a non-null reply back.
			registration.handler.onMessage(received, new MessageContext());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot decode " + registration.type, e);
		} finally {
			buf.release();
		}
	}
}
