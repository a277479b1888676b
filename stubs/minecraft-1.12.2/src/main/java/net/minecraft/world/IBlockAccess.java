// Stand-in: Minecraft 1.12.2 read-only block view.
package net.minecraft.world;

import net.minecraft.block.state.*;
import net.minecraft.tileentity.*;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
import net.minecraft.world.biome.*;

public interface IBlockAccess {
	TileEntity func_175625_s(BlockPos pos);
	int func_175626_b(BlockPos pos, int lightValue);
	IBlockState func_180495_p(BlockPos pos);
	boolean func_175623_d(BlockPos pos);
	Biome func_180494_b(BlockPos pos);
	int func_175627_a(BlockPos pos, EnumFacing direction);
	WorldType func_175624_G();
	boolean isSideSolid(BlockPos pos, EnumFacing side, boolean defaultValue);
}
