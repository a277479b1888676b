// Stand-in: Dynamic Trees branch block.
package com.ferreusveritas.dynamictrees.blocks;

import java.util.*;
import net.minecraft.block.*;
import net.minecraft.block.material.*;
import net.minecraft.block.properties.*;
import net.minecraft.block.state.*;
import net.minecraft.entity.*;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
import net.minecraft.world.*;

public class BlockBranch extends Block {
	public static final PropertyInteger RADIUS = PropertyInteger.func_177719_a("radius", 1, 8);

	public BlockBranch() { super(Material.field_151575_d); }

	@Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, new IProperty[]{RADIUS}); }
	@Override public int func_176201_c(IBlockState state) { return state.func_177229_b(RADIUS) - 1; }
	@Override public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(RADIUS, (meta & 7) + 1); }
	@Override public boolean isWood(IBlockAccess world, BlockPos pos) { return true; }

	public int getRadius(IBlockState state) { return state.func_177229_b(RADIUS); }

	/** Fells the tree from this branch up: it and every branch joined to it by faces, none below it, break with their drops. */
	public void futureBreak(IBlockState state, World world, BlockPos pos, EntityLivingBase entity) {
		// Only branch blocks break here and the tree's leaves stay, unlike Dynamic Trees, whose
		// felling also removes the leaves.
		Deque<BlockPos> queue = new ArrayDeque<>(List.of(pos));
		for (BlockPos at; (at = queue.poll()) != null; ) {
			if (!(world.func_180495_p(at).func_177230_c() instanceof BlockBranch) || !world.func_175655_b(at, true)) continue;
			for (EnumFacing facing : EnumFacing.field_82609_l) if (at.func_177972_a(facing).func_177956_o() >= pos.func_177956_o()) queue.add(at.func_177972_a(facing));
		}
	}
}
