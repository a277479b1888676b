// Stand-in: Minecraft 1.12.2 liquid block with its level.
package net.minecraft.block;

import net.minecraft.block.material.*;
import net.minecraft.block.properties.*;
import net.minecraft.block.state.*;

/**
 * Renders as MODEL here; vanilla liquids use the LIQUID render type.
 */
public class BlockLiquid extends Block {
	public static final PropertyInteger field_176367_b = PropertyInteger.func_177719_a("level", 0, 15);

	public BlockLiquid(Material material) { super(material); }

	@Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, new IProperty[]{field_176367_b}); }
	@Override public int func_176201_c(IBlockState state) { return state.func_177229_b(field_176367_b); }
	@Override public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(field_176367_b, meta); }
}
