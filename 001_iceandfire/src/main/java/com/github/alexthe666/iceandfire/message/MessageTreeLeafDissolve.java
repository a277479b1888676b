/*
 * Packs leaf blocks around an origin so a client can spawn one ParticleLeafDissolve per leaf,
 * tagged with a fire, ice or lightning element code. Block states go through a shared palette of
 * int ids, and each leaf stores offsets from the origin, a palette index and a distance. The
 * constructor flattens five-int leaf records into parallel arrays. toBytes and fromBytes move
 * those arrays in a fixed order, and onClientReceived turns the ids back into states before
 * creating particles.
 */
package com.github.alexthe666.iceandfire.message;

import com.github.alexthe666.iceandfire.client.particle.ParticleLeafDissolve;

import io.netty.buffer.ByteBuf;

import java.util.List;

import net.ilexiconn.llibrary.server.network.AbstractMessage;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class MessageTreeLeafDissolve extends AbstractMessage<MessageTreeLeafDissolve> {

    public static final int ELEMENT_FIRE = 0;
    public static final int ELEMENT_ICE = 1;
    public static final int ELEMENT_LIGHTNING = 2;

    /**
     * These defaults leave a usable empty message: an origin of field_177992_a, no palette and no
     * leaves.
     */
    private BlockPos origin = BlockPos.field_177992_a;
    private int element;
    private int[] palette = new int[0];

    private int[] dx = new int[0];
    private int[] dy = new int[0];
    private int[] dz = new int[0];
    private int[] paletteIndex = new int[0];
    private int[] distance = new int[0];

    public MessageTreeLeafDissolve() {

    }

    /**
     * Each entry of leaves needs at least five ints in the order dx, dy, dz, palette index,
     * distance; the palette array is kept as passed, not copied.
     */
    public MessageTreeLeafDissolve(BlockPos origin, int element, int[] palette, List<int[]> leaves) {
        this.origin = origin;
        this.element = element;
        this.palette = palette;
        int count = leaves.size();
        this.dx = new int[count];
        this.dy = new int[count];
        this.dz = new int[count];
        this.paletteIndex = new int[count];
        this.distance = new int[count];
        for (int i = 0; i < count; i++) {
            int[] leaf = leaves.get(i);
            this.dx[i] = leaf[0];
            this.dy[i] = leaf[1];
            this.dz[i] = leaf[2];
            this.paletteIndex[i] = leaf[3];
            this.distance[i] = leaf[4];
        }
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.origin = new BlockPos(buf.readInt(), buf.readInt(), buf.readInt());
        this.element = buf.readByte();
        // The palette length is one unsigned byte on the wire, so a received palette holds 0 to
        // 255 entries.
        this.palette = new int[buf.readUnsignedByte()];
        for (int i = 0; i < this.palette.length; i++) {
            this.palette[i] = buf.readInt();
        }
        // The leaf count is an unsigned short (0 to 65535), and each leaf then takes 8 bytes. For
        // example, 2 palette entries and 3 leaves give 12 + 1 + 1 + 8 + 2 + 24 = 48 bytes.
        int count = buf.readUnsignedShort();
        this.dx = new int[count];
        this.dy = new int[count];
        this.dz = new int[count];
        this.paletteIndex = new int[count];
        this.distance = new int[count];
        for (int i = 0; i < count; i++) {
            this.dx[i] = buf.readShort();
            this.dy[i] = buf.readShort();
            this.dz[i] = buf.readShort();
            this.paletteIndex[i] = buf.readUnsignedByte();
            this.distance[i] = buf.readUnsignedByte();
        }
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(this.origin.func_177958_n());
        buf.writeInt(this.origin.func_177956_o());
        buf.writeInt(this.origin.func_177952_p());
        buf.writeByte(this.element);
        buf.writeByte(this.palette.length);

        for (int state : this.palette) {
            buf.writeInt(state);
        }

        buf.writeShort(this.dx.length);
        for (int i = 0; i < this.dx.length; i++) {
            buf.writeShort(this.dx[i]);
            buf.writeShort(this.dy[i]);
            buf.writeShort(this.dz[i]);
            buf.writeByte(this.paletteIndex[i]);
            buf.writeByte(this.distance[i]);
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void onClientReceived(Minecraft client, MessageTreeLeafDissolve message, EntityPlayer player, MessageContext messageContext) {
        // An unknown element code or a missing world drops the whole message before any particle
        // is made.
        if (client.field_71441_e == null || message.element != ELEMENT_FIRE && message.element != ELEMENT_ICE && message.element != ELEMENT_LIGHTNING) {
            return;
        }
        // Palette ids are converted once here, so leaves that share a block state reuse the same
        // IBlockState.
        IBlockState[] states = new IBlockState[message.palette.length];
        for (int i = 0; i < states.length; i++) {
            states[i] = Block.func_176220_d(message.palette[i]);
        }
        for (int i = 0; i < message.dx.length; i++) {
            // Offsets are relative to origin: with origin (10, 64, 10) and a leaf of (1, -2, 3),
            // the particle sits at (11, 62, 13).
            BlockPos pos = message.origin.func_177982_a(message.dx[i], message.dy[i], message.dz[i]);
            IBlockState state = states[message.paletteIndex[i]];
            client.field_71452_i.func_78873_a(new ParticleLeafDissolve(client.field_71441_e, pos, state, message.distance[i], message.element));
        }
    }

    @Override
    public void onServerReceived(MinecraftServer minecraftServer, MessageTreeLeafDissolve message, EntityPlayer player, MessageContext messageContext) {

    }
}
