/*
 * Tells a client whether the Dreadlands queen has been defeated, so the client's
 * WorldProviderDreadLands can match it. The flag travels as a single boolean. On arrival the
 * update is wrapped in a lambda passed to func_152344_a, and it is applied only if field_71441_e
 * is present and its field_73011_w is a WorldProviderDreadLands.
 */
package com.github.alexthe666.iceandfire.message;

import com.github.alexthe666.iceandfire.world.dimension.WorldProviderDreadLands;

import io.netty.buffer.ByteBuf;

import net.ilexiconn.llibrary.server.network.AbstractMessage;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class MessageDreadlandsWeather extends AbstractMessage<MessageDreadlandsWeather> {
    private boolean queenDefeated;


    public MessageDreadlandsWeather() {
    }

    public MessageDreadlandsWeather(boolean queenDefeated) {
        this.queenDefeated = queenDefeated;

    }

    @Override
    public void fromBytes(ByteBuf buffer) {
        this.queenDefeated = buffer.readBoolean();
    }

    @Override
    public void toBytes(ByteBuf buffer) {
        buffer.writeBoolean(this.queenDefeated);

    }

    @Override
    @SideOnly(Side.CLIENT)
    public void onClientReceived(Minecraft minecraft, MessageDreadlandsWeather message, EntityPlayer player, MessageContext messageContext) {
        // If field_71441_e is null or its provider is of another type when the lambda runs, the
        // flag is dropped and nothing is kept for later.
        minecraft.func_152344_a(() -> {
            if (minecraft.field_71441_e != null && minecraft.field_71441_e.field_73011_w instanceof WorldProviderDreadLands) {
                WorldProviderDreadLands dreadWorld = (WorldProviderDreadLands) minecraft.field_71441_e.field_73011_w;
                dreadWorld.setQueenDefeated(message.queenDefeated);
            }
        });
    }

    @Override
    public void onServerReceived(MinecraftServer minecraftServer, MessageDreadlandsWeather message, EntityPlayer player, MessageContext messageContext) {

    }
}
