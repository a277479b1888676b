// Stand-in: Minecraft 1.12.2 int NBT tag.
package net.minecraft.nbt;

public class NBTTagInt extends NBTPrimitive {
	public NBTTagInt(int data) { super((byte) 3, data); }
}
