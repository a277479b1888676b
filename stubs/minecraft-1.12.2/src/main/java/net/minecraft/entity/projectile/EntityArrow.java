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
}
