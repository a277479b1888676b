// Stand-in: Minecraft 1.12.2 chest block.
package net.minecraft.block;

import net.minecraft.block.material.*;
import net.minecraft.block.properties.*;
import net.minecraft.block.state.*;
import net.minecraft.tileentity.*;
import net.minecraft.util.*;
import net.minecraft.world.*;

public class BlockChest extends BlockContainer {
	public static final PropertyDirection field_176459_a = PropertyDirection.func_177712_a("facing", EnumFacing.Plane.HORIZONTAL);

	public BlockChest() { super(Material.field_151575_d); field_149787_q = false; }

	@Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, new IProperty[]{field_176459_a}); }
	/**
	 * Meta is the horizontal index here (south 0, north 2); vanilla stores the six-way index
	 * (south 3).
	 */
	@Override public int func_176201_c(IBlockState state) { return state.func_177229_b(field_176459_a).func_176736_b(); }
	@Override public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(field_176459_a, EnumFacing.func_176731_b(meta)); }
	@Override public TileEntity func_149915_a(World world, int meta) { return new TileEntityChest(); }
}
