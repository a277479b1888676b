// Stand-in: Minecraft 1.12.2 vanilla items the mod uses.
package net.minecraft.init;

import net.minecraft.item.*;

public class Items {
	/**
	 * A plain item here, not Minecraft's edible fish.
	 */
	public static final Item field_151115_aP = reg("fish", new Item().func_77627_a(true));
	public static final Item field_151122_aG = reg("book", new Item());

	private static Item reg(String name, Item item) {
		Item.field_150901_e.register(item.setRegistryName("minecraft", name));
		return item;
	}
}
