// Stand-in: Minecraft 1.12.2 string NBT tag.
package net.minecraft.nbt;

import java.io.*;

public class NBTTagString extends NBTBase {
	private String data;

	/**
	 * Accepts null, which the real constructor rejects.
	 */
	public NBTTagString(String data) { this.data = data; }

	@Override void write(DataOutput out) throws IOException { out.writeUTF(data); }
	@Override void read(DataInput in) throws IOException { data = in.readUTF(); }
	@Override public byte func_74732_a() { return 8; }
	public String func_150285_a_() { return data; }
}
