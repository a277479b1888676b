// Stand-in: Dynamic Trees leaves properties naming the vanilla leaves the tree imitates.
package com.ferreusveritas.dynamictrees.blocks;

import com.ferreusveritas.dynamictrees.api.treedata.*;
import net.minecraft.block.state.*;

public class LeavesProperties implements ILeavesProperties {
	private final IBlockState primitiveLeaves;

	public LeavesProperties(IBlockState primitiveLeaves) { this.primitiveLeaves = primitiveLeaves; }

	@Override public IBlockState getPrimitiveLeaves() { return primitiveLeaves; }
}
