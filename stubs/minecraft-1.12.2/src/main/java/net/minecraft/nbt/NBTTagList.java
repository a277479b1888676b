// Stand-in: Minecraft 1.12.2 list NBT tag (one element type per list).
package net.minecraft.nbt;

import java.io.*;
import java.util.*;

public class NBTTagList extends NBTBase {
	private final List<NBTBase> tags = new ArrayList<>();
	private byte type;

	/**
	 * Drops mismatched types without the real list's warning.
	 */
	public void func_74742_a(NBTBase tag) {
		if (type == 0) type = tag.func_74732_a();
		else if (type != tag.func_74732_a()) return;
		tags.add(tag);
	}

	/**
	 * Throws out of range; the real method returns an end tag.
	 */
	public NBTBase func_179238_g(int i) { return tags.get(i); }
	public NBTTagCompound func_150305_b(int i) { return i < tags.size() && tags.get(i) instanceof NBTTagCompound ? (NBTTagCompound) tags.get(i) : new NBTTagCompound(); }
	public int func_186858_c(int i) { return i < tags.size() && tags.get(i) instanceof NBTTagInt ? ((NBTTagInt) tags.get(i)).func_150287_d() : 0; }
	public int func_74745_c() { return tags.size(); }
	public int func_150303_d() { return type; }

	@Override void write(DataOutput out) throws IOException {
		out.writeByte(type);
		out.writeInt(tags.size());
		for (NBTBase t : tags) t.write(out);
	}
	@Override void read(DataInput in) throws IOException {
		type = in.readByte();
		int n = in.readInt();
		tags.clear();
		for (int i = 0; i < n; i++) {
			NBTBase t = NBTBase.create(type);
			t.read(in);
			tags.add(t);
		}
	}
	@Override public byte func_74732_a() { return 9; }
}
