// Stand-in: Minecraft 1.12.2 walking navigator.
package net.minecraft.pathfinding;

import net.minecraft.entity.*;
import net.minecraft.world.*;

public class PathNavigateGround extends PathNavigate {
	public PathNavigateGround(EntityLiving entity, World world) { super(entity, world); }

	/**
	 * Unlike the real one, leaves doors disabled.
	 */
	@Override protected PathFinder func_179679_a() {
		field_179695_a = new WalkNodeProcessor();
		return new PathFinder(field_179695_a);
	}
}
