// Stand-in: Minecraft 1.12.2 leaves block.
package net.minecraft.block;

import net.minecraft.block.material.*;
import net.minecraft.block.properties.*;
import net.minecraft.block.state.*;

public class BlockLeaves extends Block {
	public static final PropertyBool field_176237_a = PropertyBool.func_177716_a("decayable");

	public BlockLeaves() { super(Material.field_151584_j); }

	@Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, new IProperty[]{field_176237_a}); }
	/**
	 * Stores only decayable; vanilla leaves also keep check_decay and a variant.
	 */
	@Override public int func_176201_c(IBlockState state) { return state.func_177229_b(field_176237_a) ? 0 : 4; }
	@Override public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(field_176237_a, (meta & 4) == 0); }
}
