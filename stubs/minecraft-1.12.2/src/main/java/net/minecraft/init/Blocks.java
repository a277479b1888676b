// Stand-in: Minecraft 1.12.2 vanilla blocks the mod and the stand-in world use.
package net.minecraft.init;

import net.minecraft.block.*;
import net.minecraft.block.material.*;
import net.minecraft.block.state.*;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
import net.minecraft.world.*;

public class Blocks {
	public static final Block field_150350_a = reg("air", new Block(Material.field_151579_a));
	public static final Block field_150348_b = reg("stone", new Block(Material.field_151576_e).func_149711_c(1.5F));
	public static final Block field_150349_c = reg("grass", new Block(Material.field_151577_b).func_149711_c(0.6F));
	public static final Block field_150346_d = reg("dirt", new Block(Material.field_151578_c).func_149711_c(0.5F));
	public static final Block field_150347_e = reg("cobblestone", new Block(Material.field_151576_e).func_149711_c(2.0F));
	public static final Block field_150357_h = reg("bedrock", new Block(Material.field_151576_e).func_149711_c(-1.0F));
	public static final Block field_150355_j = reg("water", new BlockLiquid(Material.field_151586_h).func_149711_c(100.0F));
	public static final Block field_150354_m = reg("sand", new Block(Material.field_151595_p).func_149711_c(0.5F));
	/**
	 * A single plain block here, with none of Minecraft's wood variants or axis state.
	 */
	public static final Block field_150364_r = reg("log", new Block(Material.field_151575_d) {
		@Override public boolean isWood(IBlockAccess world, BlockPos pos) { return true; }
		@Override public boolean canSustainLeaves(IBlockState state, IBlockAccess world, BlockPos pos) { return true; }
	}.func_149711_c(2.0F));
	public static final Block field_150362_t = reg("leaves", new BlockLeaves().func_149711_c(0.2F));
	public static final Block field_150329_H = reg("tallgrass", new BlockBush(Material.field_151582_l));
	public static final Block field_150486_ae = reg("chest", new BlockChest().func_149711_c(2.5F));
	public static final Block field_150341_Y = reg("mossy_cobblestone", new Block(Material.field_151576_e).func_149711_c(2.0F));
	public static final Block field_150333_U = reg("stone_slab", new BlockStoneSlab().func_149711_c(2.0F));
	public static final Block field_150431_aC = reg("snow_layer", new Block(Material.field_151597_y) {
		// Only a solid top face below is checked; Minecraft also refuses ice and barriers and
		// accepts leaves or a full stack of snow.
		@Override public boolean func_176196_c(World world, BlockPos pos) {
			BlockPos below = pos.func_177977_b();
			return world.func_180495_p(below).isSideSolid(world, below, EnumFacing.UP);
		}
	}.func_149711_c(0.1F));
	public static final Block field_150432_aD = reg("ice", new Block(Material.field_151588_w).func_149711_c(0.5F));
	public static final Block field_150417_aV = reg("stonebrick", new BlockStoneBrick().func_149711_c(1.5F));
	public static final Block field_150463_bK = reg("cobblestone_wall", new Block(Material.field_151576_e) {{ field_149787_q = false; }}.func_149711_c(2.0F));
	public static final Block field_180401_cv = reg("barrier", new Block(Material.field_151576_e).func_149711_c(-1.0F));
	/**
	 * A plain block here; Minecraft's magma glows and burns entities standing on it.
	 */
	public static final Block field_189877_df = reg("magma", new Block(Material.field_151576_e).func_149711_c(0.5F));
	public static final Block MAGMA = field_189877_df;

	private static Block reg(String name, Block block) {
		Block.field_149771_c.func_82595_a(new ResourceLocation(name), block.setRegistryName("minecraft", name));
		return block;
	}
}
