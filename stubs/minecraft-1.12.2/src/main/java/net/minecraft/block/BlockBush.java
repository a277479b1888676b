// Stand-in: Minecraft 1.12.2 plant that needs soil below.
package net.minecraft.block;

import net.minecraft.block.material.*;
import net.minecraft.block.state.*;
import net.minecraft.util.math.*;
import net.minecraft.world.*;

public class BlockBush extends Block {
	public BlockBush(Material material) { super(material); }

	@Override public boolean func_176196_c(World world, BlockPos pos) { return super.func_176196_c(world, pos) && func_180671_f(world, pos, func_176223_P()); }

	/**
	 * Tests only the soil's material; Forge asks the soil block's canSustainPlant.
	 */
	public boolean func_180671_f(World world, BlockPos pos, IBlockState state) {
		Material soil = world.func_180495_p(pos.func_177977_b()).func_185904_a();
		return soil == Material.field_151577_b || soil == Material.field_151578_c;
	}
}
