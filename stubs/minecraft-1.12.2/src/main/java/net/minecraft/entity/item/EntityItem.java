// Stand-in: Minecraft 1.12.2 dropped item.
package net.minecraft.entity.item;

import net.minecraft.entity.*;
import net.minecraft.item.*;
import net.minecraft.world.*;

public class EntityItem extends Entity {
	private final ItemStack stack;

	public EntityItem(World world, double x, double y, double z, ItemStack stack) {
		super(world);
		this.stack = stack;
		func_70105_a(0.25F, 0.25F);
		// The item gets no random spin or motion, unlike Minecraft.
		func_70012_b(x, y, z, 0.0F, 0.0F);
	}

	public ItemStack func_92059_d() { return stack; }
}
