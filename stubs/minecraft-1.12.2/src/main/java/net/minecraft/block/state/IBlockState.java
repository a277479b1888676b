// Stand-in: Minecraft 1.12.2 block state (IBlockProperties members folded in).
package net.minecraft.block.state;

import net.minecraft.block.*;
import net.minecraft.block.material.*;
import net.minecraft.block.properties.*;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
import net.minecraft.world.*;

public interface IBlockState {
	Block func_177230_c();
	<T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value);
	<T extends Comparable<T>> T func_177229_b(IProperty<T> property);

	default Block getBlock() { return func_177230_c(); }
	default Material func_185904_a() { return func_177230_c().func_149688_o(this); }
	default boolean func_185917_h() { return func_177230_c().func_149686_d(this); }
	default float func_185887_b(World world, BlockPos pos) { return func_177230_c().func_176195_g(this, world, pos); }
	/**
	 * Always 0 here; Minecraft asks the block for its weak power on that side.
	 */
	default int func_185893_b(IBlockAccess world, BlockPos pos, EnumFacing side) { return 0; }
	default boolean isSideSolid(IBlockAccess world, BlockPos pos, EnumFacing side) { return func_177230_c().func_149662_c(this) && func_185917_h(); }
}
