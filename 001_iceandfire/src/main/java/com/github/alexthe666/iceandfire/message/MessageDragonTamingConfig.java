/*
 * Carries seven taming-disable flags from a server's IceAndFireConfig to a client, which copies
 * them into public static fields that client code can read. The sender builds the message from a
 * config object, and toBytes writes the flags as seven booleans. fromBytes reads them back in the
 * same order, and onClientReceived publishes them. The static fields are shared by every instance
 * and keep the last values received; before any message arrives they hold Java's default of false.
 */
package com.github.alexthe666.iceandfire.message;

import com.github.alexthe666.iceandfire.IceAndFireConfig;

import io.netty.buffer.ByteBuf;

import net.ilexiconn.llibrary.server.network.AbstractMessage;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class MessageDragonTamingConfig extends AbstractMessage<MessageDragonTamingConfig> {
    /**
     * Client-side copies of the server's settings; onClientReceived overwrites all seven together,
     * so they always come from the same message.
     */
    public static boolean serverDisablesDragonTaming;
    public static boolean serverDisablesAmphithereTaming;
    public static boolean serverDisablesHippogryphTaming;
    public static boolean serverDisablesCockatriceTaming;
    public static boolean serverDisablesDeathWormTaming;
    public static boolean serverDisablesHippocampusTaming;
    public static boolean serverDisablesPixieTaming;

    private boolean dragonDisabled;
    private boolean amphithereDisabled;
    private boolean hippogryphDisabled;
    private boolean cockatriceDisabled;
    private boolean deathWormDisabled;
    private boolean hippocampusDisabled;
    private boolean pixieDisabled;

    public MessageDragonTamingConfig() {
    }

    /**
     * Takes the seven flags when the message is built, so later changes to the config object do
     * not reach an already-built message.
     */
    public MessageDragonTamingConfig(IceAndFireConfig config) {
        this.dragonDisabled = config.disableDragonTaming;
        this.amphithereDisabled = config.disableAmphithereTaming;
        this.hippogryphDisabled = config.disableHippogryphTaming;
        this.cockatriceDisabled = config.disableCockatriceTaming;
        this.deathWormDisabled = config.disableDeathWormTaming;
        this.hippocampusDisabled = config.disableHippocampusTaming;
        this.pixieDisabled = config.disablePixieTaming;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // The read order must match toBytes exactly; swapping two lines would silently move one
        // creature's flag onto another, because each field is a bare boolean with no tag.
        this.dragonDisabled = buf.readBoolean();
        this.amphithereDisabled = buf.readBoolean();
        this.hippogryphDisabled = buf.readBoolean();
        this.cockatriceDisabled = buf.readBoolean();
        this.deathWormDisabled = buf.readBoolean();
        this.hippocampusDisabled = buf.readBoolean();
        this.pixieDisabled = buf.readBoolean();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // Seven booleans on the wire, in the order fromBytes expects.
        buf.writeBoolean(this.dragonDisabled);
        buf.writeBoolean(this.amphithereDisabled);
        buf.writeBoolean(this.hippogryphDisabled);
        buf.writeBoolean(this.cockatriceDisabled);
        buf.writeBoolean(this.deathWormDisabled);
        buf.writeBoolean(this.hippocampusDisabled);
        buf.writeBoolean(this.pixieDisabled);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void onClientReceived(Minecraft minecraft, MessageDragonTamingConfig message, EntityPlayer player, MessageContext messageContext) {
        serverDisablesDragonTaming = message.dragonDisabled;
        serverDisablesAmphithereTaming = message.amphithereDisabled;
        serverDisablesHippogryphTaming = message.hippogryphDisabled;
        serverDisablesCockatriceTaming = message.cockatriceDisabled;
        serverDisablesDeathWormTaming = message.deathWormDisabled;
        serverDisablesHippocampusTaming = message.hippocampusDisabled;
        serverDisablesPixieTaming = message.pixieDisabled;
    }

    /**
     * Nothing happens when this message reaches the server; it only carries settings toward
     * clients.
     */
    @Override
    public void onServerReceived(MinecraftServer minecraftServer, MessageDragonTamingConfig message, EntityPlayer player, MessageContext messageContext) {

    }
}
