// Stand-in: Minecraft 1.12.2 NBT tag base, in the real binary format.
package net.minecraft.nbt;

import java.io.*;

public abstract class NBTBase {
	abstract void write(DataOutput out) throws IOException;
	abstract void read(DataInput in) throws IOException;
	public abstract byte func_74732_a();

	/**
	 * Short, float, byte-array and long-array ids throw, unlike the real factory.
	 */
	static NBTBase create(byte id) {
		switch (id) {
			case 1: return new NBTTagByte((byte) 0);
			case 3: return new NBTTagInt(0);
			case 4: return new NBTTagLong(0L);
			case 6: return new NBTTagDouble(0.0D);
			case 8: return new NBTTagString("");
			case 9: return new NBTTagList();
			case 10: return new NBTTagCompound();
			case 11: return new NBTTagIntArray(new int[0]);
			default: throw new IllegalArgumentException("Unsupported NBT tag type " + id);
		}
	}
}
