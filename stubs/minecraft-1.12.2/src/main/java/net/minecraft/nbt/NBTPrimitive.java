// Stand-in: Minecraft 1.12.2 numeric NBT tag.
package net.minecraft.nbt;

import java.io.*;

public abstract class NBTPrimitive extends NBTBase {
	private final byte type;
	long data;

	NBTPrimitive(byte type, long data) { this.type = type; this.data = data; }

	@Override void write(DataOutput out) throws IOException {
		if (type == 1) out.writeByte((int) data); else if (type == 3) out.writeInt((int) data); else out.writeLong(data);
	}
	@Override void read(DataInput in) throws IOException { data = type == 1 ? in.readByte() : type == 3 ? in.readInt() : in.readLong(); }
	@Override public byte func_74732_a() { return type; }
	/**
	 * On a double tag this returns raw bits; the real tag floors the value.
	 */
	public long func_150291_c() { return data; }
	public int func_150287_d() { return (int) data; }
}
