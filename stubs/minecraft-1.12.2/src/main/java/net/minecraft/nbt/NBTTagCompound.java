// Stand-in: Minecraft 1.12.2 compound NBT tag.
package net.minecraft.nbt;

import java.io.*;
import java.util.*;

public class NBTTagCompound extends NBTBase {
	/**
	 * Keeps insertion order, so writes follow it; the real compound uses an unordered hash map.
	 */
	private final Map<String, NBTBase> tags = new LinkedHashMap<>();

	public Set<String> func_150296_c() { return tags.keySet(); }
	public boolean func_74764_b(String key) { return tags.containsKey(key); }
	/**
	 * Stores a null tag, which the real method rejects with an exception.
	 */
	public void func_74782_a(String key, NBTBase tag) { tags.put(key, tag); }

	public void func_74774_a(String key, byte v) { tags.put(key, new NBTTagByte(v)); }
	public void func_74757_a(String key, boolean v) { func_74774_a(key, (byte) (v ? 1 : 0)); }
	public void func_74768_a(String key, int v) { tags.put(key, new NBTTagInt(v)); }
	public void func_74772_a(String key, long v) { tags.put(key, new NBTTagLong(v)); }
	public void func_74778_a(String key, String v) { tags.put(key, new NBTTagString(v)); }
	public void func_74783_a(String key, int[] v) { tags.put(key, new NBTTagIntArray(v)); }

	public boolean func_74767_n(String key) { return func_74763_f(key) != 0; }
	public int func_74762_e(String key) { return (int) func_74763_f(key); }
	public long func_74763_f(String key) { NBTBase t = tags.get(key); return t instanceof NBTPrimitive ? ((NBTPrimitive) t).func_150291_c() : 0; }
	public String func_74779_i(String key) { NBTBase t = tags.get(key); return t instanceof NBTTagString ? ((NBTTagString) t).func_150285_a_() : ""; }
	public int[] func_74759_k(String key) { NBTBase t = tags.get(key); return t instanceof NBTTagIntArray ? ((NBTTagIntArray) t).func_150302_c() : new int[0]; }
	public NBTTagCompound func_74775_l(String key) { NBTBase t = tags.get(key); return t instanceof NBTTagCompound ? (NBTTagCompound) t : new NBTTagCompound(); }

	public NBTTagList func_150295_c(String key, int type) {
		NBTBase t = tags.get(key);
		if (t instanceof NBTTagList && (((NBTTagList) t).func_74745_c() == 0 || ((NBTTagList) t).func_150303_d() == type)) return (NBTTagList) t;
		return new NBTTagList();
	}

	@Override void write(DataOutput out) throws IOException {
		for (Map.Entry<String, NBTBase> e : tags.entrySet()) {
			out.writeByte(e.getValue().func_74732_a());
			out.writeUTF(e.getKey());
			e.getValue().write(out);
		}
		out.writeByte(0);
	}
	@Override void read(DataInput in) throws IOException {
		tags.clear();
		for (byte type; (type = in.readByte()) != 0; ) {
			String key = in.readUTF();
			NBTBase t = NBTBase.create(type);
			t.read(in);
			tags.put(key, t);
		}
	}
	@Override public byte func_74732_a() { return 10; }
}
