// Stand-in: Minecraft 1.12.2 container that holds a loot table until opened.
package net.minecraft.tileentity;

import net.minecraft.nbt.*;
import net.minecraft.util.*;

/**
 * Nothing rolls or clears the loot table here; vanilla fills the container when it is opened.
 */
public abstract class TileEntityLockableLoot extends TileEntity {
	protected ResourceLocation field_184284_m;
	protected long field_184285_n;

	public void func_189404_a(ResourceLocation lootTable, long seed) { field_184284_m = lootTable; field_184285_n = seed; }
	public ResourceLocation func_184276_b() { return field_184284_m; }

	@Override public void func_145839_a(NBTTagCompound nbt) {
		super.func_145839_a(nbt);
		if (nbt.func_74764_b("LootTable")) func_189404_a(new ResourceLocation(nbt.func_74779_i("LootTable")), nbt.func_74763_f("LootTableSeed"));
	}

	@Override public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
		super.func_189515_b(nbt);
		if (field_184284_m != null) {
			nbt.func_74778_a("LootTable", field_184284_m.toString());
			nbt.func_74772_a("LootTableSeed", field_184285_n);
		}
		return nbt;
	}
}
