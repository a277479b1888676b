// Stand-in: Minecraft 1.12.2 half stone slab and its variants.
package net.minecraft.block;

import net.minecraft.block.material.*;
import net.minecraft.block.properties.*;
import net.minecraft.block.state.*;

public class BlockStoneSlab extends Block {
	public enum EnumType { STONE, SMOOTHBRICK }

	public static final PropertyEnum<EnumType> field_176556_M = PropertyEnum.func_177709_a("variant", EnumType.class);

	public BlockStoneSlab() { super(Material.field_151576_e); field_149787_q = false; }

	@Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, new IProperty[]{field_176556_M}); }
	/**
	 * SMOOTHBRICK is meta 1 here; vanilla's eight-variant slab gives it 5.
	 */
	@Override public int func_176201_c(IBlockState state) { return state.func_177229_b(field_176556_M).ordinal(); }
	@Override public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(field_176556_M, EnumType.values()[meta % 2]); }
}
