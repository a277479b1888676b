// Stand-in: Minecraft 1.12.2 long NBT tag.
package net.minecraft.nbt;

public class NBTTagLong extends NBTPrimitive {
	public NBTTagLong(long data) { super((byte) 4, data); }
}
