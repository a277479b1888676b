// Stand-in: Minecraft 1.12.2 double NBT tag, held as its bits (so it is written as the 8-byte double).
package net.minecraft.nbt;

public class NBTTagDouble extends NBTPrimitive {
	public NBTTagDouble(double data) { super((byte) 6, Double.doubleToRawLongBits(data)); }

	public double func_150286_g() { return Double.longBitsToDouble(data); }
}
