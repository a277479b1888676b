// Stand-in: Minecraft 1.12.2 mob movement.
package net.minecraft.entity.ai;

import net.minecraft.entity.*;

public class EntityMoveHelper {
	private final EntityLiving entity;
	private double posX, posY, posZ, speed;
	private boolean moving;

	public EntityMoveHelper(EntityLiving entity) { this.entity = entity; }

	public void func_75642_a(double x, double y, double z, double speed) {
		posX = x; posY = y; posZ = z; this.speed = speed; moving = true;
	}


	/**
	 * This stub moves the entity itself by up to speed × 0.25 per tick and snaps Y; Minecraft only
	 * turns the mob and sets its speed.
	 */
	public void func_75641_c() {
		if (!moving) return;
		double dx = posX - entity.field_70165_t, dz = posZ - entity.field_70161_v, dist = Math.sqrt(dx * dx + dz * dz);
		double step = Math.min(dist, speed * 0.25D);
		if (dist > 1.0E-4D) entity.func_70107_b(entity.field_70165_t + dx / dist * step, entity.field_70163_u, entity.field_70161_v + dz / dist * step);
		if (step >= dist) {
			entity.func_70107_b(posX, posY, posZ);
			moving = false;
		} else if (Math.abs(posY - entity.field_70163_u) <= 1.5D) {
			entity.func_70107_b(entity.field_70165_t, posY, entity.field_70161_v);
		}
	}
}
