// Stand-in: Minecraft 1.12.2 ray trace hit.
package net.minecraft.util.math;

import net.minecraft.util.*;

public class RayTraceResult {
	public enum Type { MISS, BLOCK, ENTITY }

	public final Type field_72313_a;
	public final Vec3d field_72307_f;
	public final EnumFacing sideHit;
	private final BlockPos pos;

	public RayTraceResult(Type type, Vec3d hit, EnumFacing side, BlockPos pos) {
		field_72313_a = type; field_72307_f = hit; sideHit = side; this.pos = pos;
	}

	public BlockPos func_178782_a() { return pos; }
}
