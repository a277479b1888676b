// Stand-in: Minecraft 1.12.2 fireball.
package net.minecraft.entity.projectile;

import net.minecraft.entity.*;
import net.minecraft.world.*;

public abstract class EntityFireball extends Entity {
	/**
	 * No flight or impact logic here.
	 */
	public EntityFireball(World world) { super(world); func_70105_a(1.0F, 1.0F); }
}
