// Stand-in: Minecraft 1.12.2 crafting recipe.
package net.minecraft.item.crafting;

import net.minecraft.inventory.*;
import net.minecraft.item.*;
import net.minecraft.util.*;

/**
 * Lacks the real interface's matching and crafting-result methods.
 */
public interface IRecipe {
	ItemStack func_77571_b();
	NonNullList<Ingredient> func_192400_c();
	String func_193358_e();
	NonNullList<ItemStack> func_179532_b(InventoryCrafting inventory);
}
