// Stand-in: Minecraft 1.12.2 mob with a navigator and move helper.
package net.minecraft.entity;

import net.minecraft.entity.ai.*;
import net.minecraft.pathfinding.*;
import net.minecraft.world.*;

public abstract class EntityLiving extends EntityLivingBase {
	protected PathNavigate field_70699_by;
	protected EntityMoveHelper field_70765_h = new EntityMoveHelper(this);
	public float followRange = 16.0F;

	public EntityLiving(World world) {
		super(world);
		field_70699_by = func_175447_b(world);
	}

	protected PathNavigate func_175447_b(World world) { return new PathNavigateGround(this, world); }
	public PathNavigate func_70661_as() { return field_70699_by; }
	public EntityMoveHelper func_70605_aq() { return field_70765_h; }

	@Override public void func_70071_h_() {
		super.func_70071_h_();
		if (!field_70170_p.field_72995_K) {
			// The navigator and move helper run directly from the tick here; Minecraft runs them
			// inside the mob's AI update.
			field_70699_by.func_75501_e();
			field_70765_h.func_75641_c();
		}
	}
}
