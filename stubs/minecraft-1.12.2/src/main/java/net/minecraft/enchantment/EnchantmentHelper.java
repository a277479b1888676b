// Stand-in: Minecraft 1.12.2 enchantment level lookup on a stack's "ench" list.
package net.minecraft.enchantment;

import net.minecraft.item.*;
import net.minecraft.nbt.*;

public class EnchantmentHelper {
	public static int func_77506_a(Enchantment enchantment, ItemStack stack) {
		if (stack.func_190926_b()) return 0;
		NBTTagList list = stack.func_77986_q();
		int id = Enchantment.field_185264_b.func_148757_b(enchantment);
		for (int i = 0; i < list.func_74745_c(); i++) {
			NBTTagCompound entry = list.func_150305_b(i);
			if (entry.func_74762_e("id") == id) return entry.func_74762_e("lvl");
		}
		return 0;
	}
}
