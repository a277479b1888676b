// Stand-in: Minecraft 1.12.2 lightning bolt.
package net.minecraft.entity.effect;

import net.minecraft.entity.*;
import net.minecraft.world.*;

public class EntityLightningBolt extends Entity {
	/**
	 * effectOnly is ignored, and the bolt sets no fire and deals no damage.
	 */
	public EntityLightningBolt(World world, double x, double y, double z, boolean effectOnly) {
		super(world);
		func_70012_b(x, y, z, 0.0F, 0.0F);
	}
}
