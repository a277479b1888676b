// Stand-in: Minecraft 1.12.2 block tint table.
package net.minecraft.client.renderer.color;

import net.minecraft.block.material.*;
import net.minecraft.block.state.*;
import net.minecraft.util.math.*;
import net.minecraft.world.*;

public class BlockColors {
	public int func_186724_a(IBlockState state, IBlockAccess world, BlockPos pos, int tintIndex) {
		// Fixed leaf colour; Minecraft uses per-block handlers and biome colours.
		return state.func_185904_a() == Material.field_151584_j && tintIndex == 0 ? 0x48B518 : -1;
	}
}
