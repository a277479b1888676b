// Stand-in: Minecraft 1.12.2 stone brick block and its variants.
package net.minecraft.block;

import net.minecraft.block.material.*;
import net.minecraft.block.properties.*;
import net.minecraft.block.state.*;

public class BlockStoneBrick extends Block {
	public enum EnumType { DEFAULT, MOSSY, CRACKED, CHISELED }

	public static final PropertyEnum<EnumType> field_176249_a = PropertyEnum.func_177709_a("variant", EnumType.class);

	public BlockStoneBrick() { super(Material.field_151576_e); }

	@Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, new IProperty[]{field_176249_a}); }
	@Override public int func_176201_c(IBlockState state) { return state.func_177229_b(field_176249_a).ordinal(); }
	/**
	 * Meta 5 wraps to MOSSY here; vanilla falls back to DEFAULT past 3.
	 */
	@Override public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(field_176249_a, EnumType.values()[meta % 4]); }
}
