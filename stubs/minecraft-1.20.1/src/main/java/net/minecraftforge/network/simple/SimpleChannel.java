// Stand-in for Forge's SimpleChannel: encodes a message, decodes it and hands it to the other side's handler.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Message<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    private final ResourceLocation name;
    private final Map<Integer, Message<?>> byIndex = new LinkedHashMap<>();
    /** Every message delivered, as the receiving side decoded it. */
    public final List<Object> delivered = new ArrayList<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }
    public List<Class<?>> messageTypes() { return byIndex.values().stream().<Class<?>>map(Message::type).toList(); }

    /**
     * Returns nothing, where Forge returns the registered message handler.
     */
    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        if (byIndex.putIfAbsent(index, new Message<>(index, type, encoder, decoder, handler)) != null) {
            throw new IllegalArgumentException("Duplicate message index " + index + " on " + name);
        }
    }

    /**
     * Ignores the target and sends nothing over a network: the message is encoded, decoded and
     * handled at once on the calling thread, whereas Forge queues it to the target's connection.
     */
    @SuppressWarnings("unchecked")
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Message<M> entry = (Message<M>) byIndex.values().stream().filter(m -> m.type == message.getClass()).findFirst()
            .orElseThrow(() -> new IllegalArgumentException("Unregistered message " + message.getClass() + " on " + name));
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.m_130130_(entry.index);
        entry.encoder.accept(message, buf);
        Message<M> received = (Message<M>) byIndex.get(buf.m_130242_());
        M decoded = received.decoder.apply(buf);
        if (buf.readableBytes() > 0) {
            throw new IllegalStateException("Message " + message.getClass().getSimpleName() + " left " + buf.readableBytes() + " bytes unread");
        }
        NetworkEvent.Context context = new NetworkEvent.Context();
        received.handler.accept(decoded, () -> context);
        delivered.add(decoded);
    }
}
