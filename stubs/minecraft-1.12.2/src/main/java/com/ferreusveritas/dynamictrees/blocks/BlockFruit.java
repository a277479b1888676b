// Stand-in: Dynamic Trees fruit block.
package com.ferreusveritas.dynamictrees.blocks;

import net.minecraft.block.*;
import net.minecraft.block.material.*;

public class BlockFruit extends Block {
	public BlockFruit() { super(Material.field_151585_k); }
}
