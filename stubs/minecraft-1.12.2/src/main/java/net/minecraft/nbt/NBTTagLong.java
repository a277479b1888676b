// Stand-in for Minecraft 1.12.2's long NBT tag.
package net.minecraft.nbt;

import java.io.*;

public class NBTTagLong extends NBTPrimitive {
    private long data;

    public NBTTagLong(long data) { this.data = data; }

    @Override void write(DataOutput out) throws IOException { out.writeLong(data); }
    @Override void read(DataInput in) throws IOException { data = in.readLong(); }
    @Override public byte func_74732_a() { return 4; }
    @Override public long func_150291_c() { return data; }
    @Override public String toString() { return String.valueOf(data); }
}
