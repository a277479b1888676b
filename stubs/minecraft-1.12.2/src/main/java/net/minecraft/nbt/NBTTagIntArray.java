// Stand-in: Minecraft 1.12.2 int array NBT tag.
package net.minecraft.nbt;

import java.io.*;

public class NBTTagIntArray extends NBTBase {
	private int[] data;

	public NBTTagIntArray(int[] data) { this.data = data; }

	@Override void write(DataOutput out) throws IOException {
		out.writeInt(data.length);
		for (int i : data) out.writeInt(i);
	}
	@Override void read(DataInput in) throws IOException {
		data = new int[in.readInt()];
		for (int i = 0; i < data.length; i++) data[i] = in.readInt();
	}
	@Override public byte func_74732_a() { return 11; }
	public int[] func_150302_c() { return data; }
}
