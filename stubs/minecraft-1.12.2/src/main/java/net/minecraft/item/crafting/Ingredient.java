// Stand-in: Minecraft 1.12.2 recipe ingredient.
package net.minecraft.item.crafting;

import net.minecraft.item.*;

public class Ingredient {
	public static final Ingredient field_193370_a = new Ingredient();

	/**
	 * Ignores the stacks; the real one keeps them.
	 */
	public static Ingredient func_193369_a(ItemStack... stacks) { return new Ingredient(); }
}
