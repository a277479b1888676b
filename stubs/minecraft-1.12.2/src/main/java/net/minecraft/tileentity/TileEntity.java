// Stand-in: Minecraft 1.12.2 tile entity, saved with its registered id and position.
package net.minecraft.tileentity;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.util.math.*;
import net.minecraft.world.*;

public abstract class TileEntity {
	private static final Map<String, Class<? extends TileEntity>> BY_ID = new HashMap<>();
	private static final Map<Class<? extends TileEntity>, String> IDS = new HashMap<>();
	protected BlockPos field_174879_c = BlockPos.field_177992_a;

	static { register("minecraft:chest", TileEntityChest.class); }

	public static void register(String id, Class<? extends TileEntity> type) {
		BY_ID.put(id, type);
		IDS.put(type, id);
	}

	public static TileEntity func_190200_a(World world, NBTTagCompound nbt) {
		Class<? extends TileEntity> type = BY_ID.get(nbt.func_74779_i("id"));
		if (type == null) return null;
		// The real factory logs and returns null when creation fails, rather than throwing.
		try {
			TileEntity tile = type.getConstructor().newInstance();
			tile.func_145839_a(nbt);
			return tile;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot create tile entity " + type, e);
		}
	}

	public BlockPos func_174877_v() { return field_174879_c; }
	public void func_174878_a(BlockPos pos) { field_174879_c = pos; }
	public void func_70296_d() { }

	public void func_145839_a(NBTTagCompound nbt) { field_174879_c = new BlockPos(nbt.func_74762_e("x"), nbt.func_74762_e("y"), nbt.func_74762_e("z")); }

	public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
		// Writes an empty id for an unregistered class; the real method throws.
		nbt.func_74778_a("id", IDS.getOrDefault(getClass(), ""));
		nbt.func_74768_a("x", field_174879_c.func_177958_n());
		nbt.func_74768_a("y", field_174879_c.func_177956_o());
		nbt.func_74768_a("z", field_174879_c.func_177952_p());
		return nbt;
	}
}
