// Stand-in for Minecraft 1.12.2's byte NBT tag.
package net.minecraft.nbt;

import java.io.*;

public class NBTTagByte extends NBTPrimitive {
    private byte data;

    public NBTTagByte(byte data) { this.data = data; }

    @Override void write(DataOutput out) throws IOException { out.writeByte(data); }
    @Override void read(DataInput in) throws IOException { data = in.readByte(); }
    @Override public byte func_74732_a() { return 1; }
    @Override public long func_150291_c() { return data; }
    @Override public String toString() { return String.valueOf(data); }
}
