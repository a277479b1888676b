// Stand-in: Dynamic Trees leaves properties of a tree species.
package com.ferreusveritas.dynamictrees.api.treedata;

import net.minecraft.block.state.*;

public interface ILeavesProperties {
	IBlockState getPrimitiveLeaves();
}
