// Stand-in: Minecraft 1.12.2 crafting grid.
package net.minecraft.inventory;

import net.minecraft.item.*;
import net.minecraft.util.*;

public class InventoryCrafting implements IInventory {
	private final NonNullList<ItemStack> stacks;

	public InventoryCrafting(Object container, int width, int height) {
		stacks = NonNullList.func_191197_a(width * height, ItemStack.field_190927_a);
	}

	@Override public int func_70302_i_() { return stacks.size(); }
	@Override public ItemStack func_70301_a(int slot) { return stacks.get(slot); }
	/**
	 * The container is not notified of the change here, unlike Minecraft.
	 */
	@Override public void func_70299_a(int slot, ItemStack stack) { stacks.set(slot, stack); }
}
