// Stand-in: Minecraft 1.12.2 inventory.
package net.minecraft.inventory;

import net.minecraft.item.*;

/**
 * Far fewer methods than Minecraft's inventory.
 */
public interface IInventory {
	int func_70302_i_();
	ItemStack func_70301_a(int slot);
	void func_70299_a(int slot, ItemStack stack);
}
