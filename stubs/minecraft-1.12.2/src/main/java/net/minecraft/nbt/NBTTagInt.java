// Stand-in for Minecraft 1.12.2's int NBT tag.
package net.minecraft.nbt;

import java.io.*;

public class NBTTagInt extends NBTPrimitive {
    private int data;

    public NBTTagInt(int data) { this.data = data; }

    @Override void write(DataOutput out) throws IOException { out.writeInt(data); }
    @Override void read(DataInput in) throws IOException { data = in.readInt(); }
    @Override public byte func_74732_a() { return 3; }
    @Override public long func_150291_c() { return data; }
    @Override public String toString() { return String.valueOf(data); }
}
