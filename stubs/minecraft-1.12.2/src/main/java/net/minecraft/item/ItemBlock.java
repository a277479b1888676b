// Stand-in: Minecraft 1.12.2 item that places its block.
package net.minecraft.item;

import net.minecraft.block.*;
import net.minecraft.block.state.*;
import net.minecraft.creativetab.*;
import net.minecraft.entity.player.*;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
import net.minecraft.world.*;

public class ItemBlock extends Item {
	protected final Block field_150939_a;

	public ItemBlock(Block block) {
		field_150939_a = block;
		// The real constructor leaves the block-to-item map to registration.
		BLOCK_TO_ITEM.put(block, this);
	}

	@Override public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		if (!world.func_180495_p(pos).func_185904_a().func_76222_j()) pos = pos.func_177972_a(facing);
		ItemStack stack = player.func_184586_b(hand);
		// Skips the real method's edit-permission and entity-collision checks and the place sound.
		if (stack.func_190926_b() || !field_150939_a.func_176196_c(world, pos)) return EnumActionResult.FAIL;
		IBlockState state = field_150939_a.func_180642_a(world, pos, facing, hitX, hitY, hitZ, func_77647_b(stack.func_77960_j()), player);
		if (!world.func_180501_a(pos, state, 11)) return EnumActionResult.FAIL;
		field_150939_a.func_180633_a(world, pos, state, player, stack);
		if (!player.field_71075_bZ.field_75098_d) stack.func_190918_g(1);
		return EnumActionResult.SUCCESS;
	}

	@Override public String func_77667_c(ItemStack stack) { return field_150939_a.func_149739_a(); }
	@Override public CreativeTabs func_77640_w() { return field_150939_a.func_149708_J(); }
	@Override public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
		if (func_77640_w() == tab) field_150939_a.func_149666_a(tab, items);
	}
}
