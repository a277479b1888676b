// Stand-in: Minecraft 1.12.2 byte NBT tag.
package net.minecraft.nbt;

public class NBTTagByte extends NBTPrimitive {
	public NBTTagByte(byte data) { super((byte) 1, data); }
}
