// Stand-in: Minecraft 1.12.2 item model overrides, with Forge's per-stack hook.
package net.minecraft.client.renderer.block.model;

import java.util.*;
import net.minecraft.entity.*;
import net.minecraft.item.*;
import net.minecraft.world.*;

public class ItemOverrideList {
	public static final ItemOverrideList field_188022_a = new ItemOverrideList(Collections.emptyList());

	/**
	 * Drops the overrides, so handleItemState always returns the original model.
	 */
	public ItemOverrideList(List<Object> overrides) { }

	public IBakedModel handleItemState(IBakedModel original, ItemStack stack, World world, EntityLivingBase entity) { return original; }
}
