/*
 * Carries one boolean across the network, with read and write as mirror images that must stay in
 * the same order. On handling, queued work sets DragonForgeType's server mode from the flag and
 * then resets a CreativeModeTabs field. The packet is marked handled before that work runs.
 */
package com.github.alexthe666.iceandfire.message;

import com.github.alexthe666.iceandfire.block.DragonForgeType;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;
import net.minecraftforge.network.NetworkEvent;

public class MessageSyncDragonforgeMode {

    public final boolean individual;

    public MessageSyncDragonforgeMode(boolean individual) {
        this.individual = individual;
    }

    public static MessageSyncDragonforgeMode read(FriendlyByteBuf buffer) {
        return new MessageSyncDragonforgeMode(buffer.readBoolean());
    }

    public static void write(MessageSyncDragonforgeMode message, FriendlyByteBuf buffer) {
        buffer.writeBoolean(message.individual);
    }

    public static void handle(MessageSyncDragonforgeMode message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            // true maps to "individual" and false to "global"; the mode is set before the tab
            // refresh runs.
            DragonForgeType.setServerMode(message.individual ? "individual" : "global");
            refreshCreativeTabs();
        });

        // This is set at once, while the lambda above runs later on the thread that enqueueWork
        // targets.
        context.setPacketHandled(true);
    }

    public static void refreshCreativeTabs() {
        try {
            // Sets the private static field named here on CreativeModeTabs to null. Any
            // RuntimeException from the reflective write is swallowed, so a failed write never
            // stops the handler.
            ObfuscationReflectionHelper.setPrivateValue(CreativeModeTabs.class, null, null, "f_268496_");
        } catch (RuntimeException ignored) {
        }
    }
}
