// Stand-in: Minecraft 1.12.2 creative inventory tab.
package net.minecraft.creativetab;

import net.minecraft.item.*;
import net.minecraft.util.*;

public abstract class CreativeTabs {
	/**
	 * The label is ignored and no tab is registered, unlike Minecraft.
	 */
	public CreativeTabs(String label) { }

	public abstract ItemStack func_78016_d();

	public void func_78018_a(NonNullList<ItemStack> items) {
		for (Item item : Item.field_150901_e) item.func_150895_a(this, items);
	}
}
