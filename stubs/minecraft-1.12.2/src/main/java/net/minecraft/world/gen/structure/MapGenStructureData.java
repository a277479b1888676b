// Stand-in: Minecraft 1.12.2 saved structure starts ("Features" by chunk key).
package net.minecraft.world.gen.structure;

import net.minecraft.nbt.*;
import net.minecraft.world.storage.*;

public class MapGenStructureData extends WorldSavedData {
	private NBTTagCompound features = new NBTTagCompound();

	public MapGenStructureData(String name) { super(name); }

	@Override public void func_76184_a(NBTTagCompound nbt) { features = nbt.func_74775_l("Features"); }
	@Override public NBTTagCompound func_189551_b(NBTTagCompound nbt) { nbt.func_74782_a("Features", features); return nbt; }

	public NBTTagCompound func_143041_a() { return features; }
}
