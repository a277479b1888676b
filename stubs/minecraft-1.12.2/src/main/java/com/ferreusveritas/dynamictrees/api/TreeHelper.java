// Stand-in: Dynamic Trees tree block lookups.
package com.ferreusveritas.dynamictrees.api;

import com.ferreusveritas.dynamictrees.blocks.*;
import net.minecraft.block.state.*;

public class TreeHelper {
	public static boolean isBranch(IBlockState state) { return state.func_177230_c() instanceof BlockBranch; }
	public static boolean isLeaves(IBlockState state) { return state.func_177230_c() instanceof BlockDynamicLeaves; }
	public static BlockBranch getBranch(IBlockState state) { return isBranch(state) ? (BlockBranch) state.func_177230_c() : null; }
	public static BlockDynamicLeaves getLeaves(IBlockState state) { return isLeaves(state) ? (BlockDynamicLeaves) state.func_177230_c() : null; }
}
