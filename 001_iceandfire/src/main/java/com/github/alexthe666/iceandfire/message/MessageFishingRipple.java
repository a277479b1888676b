/*
 * Sends a fishing target's position and removal flag from server to client so that
 * EntityFishingSalmon.updateTarget can apply it to the client world. On the wire it takes 33
 * bytes: two ints for dimension and id, three doubles and one boolean, written and read in that
 * same order.
 */
package com.github.alexthe666.iceandfire.message;

import com.github.alexthe666.iceandfire.client.entity.EntityFishingSalmon;

import io.netty.buffer.ByteBuf;

import net.ilexiconn.llibrary.server.network.AbstractMessage;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class MessageFishingRipple extends AbstractMessage<MessageFishingRipple> {

    private int dimension;

    /**
     * Passed straight to updateTarget together with the world; this message does not look it up
     * itself.
     */
    private int id;

    private double x;
    private double y;
    private double z;
    private boolean removed;

    public MessageFishingRipple() {

    }

    public MessageFishingRipple(int dimension, int id, double x, double y, double z, boolean removed) {
        this.dimension = dimension;
        this.id = id;
        this.x = x;
        this.y = y;
        this.z = z;
        this.removed = removed;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void onClientReceived(Minecraft minecraft, MessageFishingRipple message, EntityPlayer player, MessageContext messageContext) {
        minecraft.func_152344_a(() -> {
            // Needs both field_71441_e and field_71439_g to be non-null and the dimension to
            // match. For example, a message sent for dimension -1 is ignored by a client whose
            // provider reports 0.
            if (minecraft.field_71441_e != null && minecraft.field_71439_g != null && minecraft.field_71441_e.field_73011_w.getDimension() == message.dimension) {
                EntityFishingSalmon.updateTarget(minecraft.field_71441_e, message.id, message.x, message.y, message.z, message.removed);
            }
        });
    }

    /**
     * Server-side receipt does nothing; the data only flows toward clients.
     */
    @Override
    public void onServerReceived(MinecraftServer minecraftServer, MessageFishingRipple message, EntityPlayer player, MessageContext messageContext) {

    }

    @Override
    public void fromBytes(ByteBuf buffer) {
        this.dimension = buffer.readInt();
        this.id = buffer.readInt();
        this.x = buffer.readDouble();
        this.y = buffer.readDouble();
        this.z = buffer.readDouble();
        this.removed = buffer.readBoolean();
    }

    @Override
    public void toBytes(ByteBuf buffer) {
        buffer.writeInt(this.dimension);
        buffer.writeInt(this.id);
        buffer.writeDouble(this.x);
        buffer.writeDouble(this.y);
        buffer.writeDouble(this.z);
        buffer.writeBoolean(this.removed);
    }
}
