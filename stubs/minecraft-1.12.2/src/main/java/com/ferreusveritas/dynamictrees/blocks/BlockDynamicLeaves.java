// Stand-in: Dynamic Trees leaves block.
package com.ferreusveritas.dynamictrees.blocks;

import com.ferreusveritas.dynamictrees.api.treedata.*;
import net.minecraft.block.*;
import net.minecraft.block.material.*;
import net.minecraft.block.state.*;

public class BlockDynamicLeaves extends Block {
	private final ILeavesProperties properties;

	public BlockDynamicLeaves(ILeavesProperties properties) {
		super(Material.field_151584_j);
		this.properties = properties;
	}

	/**
	 * Ignores the state; Dynamic Trees picks the properties by it.
	 */
	public ILeavesProperties getProperties(IBlockState state) { return properties; }
}
