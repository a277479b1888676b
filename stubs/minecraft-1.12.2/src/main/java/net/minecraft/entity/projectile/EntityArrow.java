// Stand-in: Minecraft 1.12.2 arrow.
package net.minecraft.entity.projectile;

import net.minecraft.entity.*;
import net.minecraft.item.*;
import net.minecraft.util.math.*;
import net.minecraft.world.*;

public abstract class EntityArrow extends Entity {
	public Entity field_70250_c;

	public EntityArrow(World world) { super(world); func_70105_a(0.5F, 0.5F); }

	public EntityArrow(World world, EntityLivingBase shooter) {
		this(world);
		field_70250_c = shooter;
		Vec3d eyes = shooter.func_174824_e(1.0F);
		func_70012_b(eyes.field_72450_a, eyes.field_72448_b - 0.1D, eyes.field_72449_c, shooter.field_70177_z, shooter.field_70125_A);
	}

	protected abstract ItemStack func_184550_j();

	public void func_184547_a(Entity shooter, float pitch, float yaw, float pitchOffset, float velocity, float inaccuracy) {
		// Inaccuracy and the shooter's motion are ignored here; Minecraft adds both.
		func_70101_b(yaw, pitch + pitchOffset);
		Vec3d motion = func_70676_i(1.0F).func_186678_a(velocity);
		field_70159_w = motion.field_72450_a; field_70181_x = motion.field_72448_b; field_70179_y = motion.field_72449_c;
	}

	/** Flies one step; the first living entity (not the shooter) near the step, else the first solid block, is hit. */
	@Override public void func_70071_h_() {
		super.func_70071_h_();
		Vec3d from = new Vec3d(field_70165_t, field_70163_u, field_70161_v), to = from.func_72441_c(field_70159_w, field_70181_x, field_70179_y);
		RayTraceResult hit = field_70170_p.func_72901_a(from, to, false);
		for (Entity e : field_70170_p.field_72996_f)
			for (double t = 0.0D; t <= 1.0D && e instanceof EntityLivingBase && e != field_70250_c; t += 0.125D) {
				Vec3d at = from.func_72441_c(field_70159_w * t, field_70181_x * t, field_70179_y * t);
				if (Math.abs(at.field_72450_a - e.field_70165_t) < e.field_70130_N && Math.abs(at.field_72449_c - e.field_70161_v) < e.field_70130_N && at.field_72448_b > e.field_70163_u - 0.25D && at.field_72448_b < e.field_70163_u + e.field_70131_O) {
					hit = new RayTraceResult(e);
					break;
				}
			}
		if (hit != null) func_184549_a(hit);
		else {
			func_70107_b(to.field_72450_a, to.field_72448_b, to.field_72449_c);
			// There is no air drag here; Minecraft also scales the motion by 0.99 on each tick.
			field_70181_x -= 0.05D;
		}
	}

	/**
	 * Any hit only kills the arrow here; Minecraft damages the target or sticks the arrow in the
	 * block.
	 */
	protected void func_184549_a(RayTraceResult hit) { func_70106_y(); }
}
