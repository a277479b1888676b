// Stand-in: Dynamic Trees cocoa pod block.
package com.ferreusveritas.dynamictrees.blocks;

import net.minecraft.block.*;
import net.minecraft.block.material.*;

public class BlockFruitCocoa extends Block {
	public BlockFruitCocoa() { super(Material.field_151585_k); }
}
