// Stand-in: Minecraft 1.12.2 ray trace hit.
package net.minecraft.util.math;

import net.minecraft.entity.*;

/**
 * Holds no hit side, unlike vanilla's sideHit field.
 */
public class RayTraceResult {
	public enum Type { MISS, BLOCK, ENTITY }

	public final Type field_72313_a;
	public final Vec3d field_72307_f;
	private final BlockPos pos;
	public Entity field_72308_g;

	public RayTraceResult(Type type, Vec3d hit, BlockPos pos) {
		field_72313_a = type; field_72307_f = hit; this.pos = pos;
	}

	public RayTraceResult(Entity entity) {
		this(Type.ENTITY, new Vec3d(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v), null);
		field_72308_g = entity;
	}

	public BlockPos func_178782_a() { return pos; }
}
