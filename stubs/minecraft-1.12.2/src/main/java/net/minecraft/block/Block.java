// Stand-in: Minecraft 1.12.2 block type, with the Forge hooks the mod calls.
package net.minecraft.block;

import java.util.*;
import net.minecraft.block.material.*;
import net.minecraft.block.state.*;
import net.minecraft.creativetab.*;
import net.minecraft.entity.*;
import net.minecraft.entity.item.*;
import net.minecraft.init.*;
import net.minecraft.item.*;
import net.minecraft.tileentity.*;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
import net.minecraft.util.registry.*;
import net.minecraft.world.*;
import net.minecraftforge.registries.*;

public class Block extends IForgeRegistryEntry.Impl<Block> {
	public static final RegistryNamespaced<ResourceLocation, Block> field_149771_c = new RegistryNamespaced<>();
	protected final Material field_149764_J;
	protected final BlockStateContainer field_176227_L;
	protected boolean field_149787_q;
	protected float field_149782_v, field_149781_w;
	protected SoundType field_149762_H;
	private IBlockState defaultState;
	private CreativeTabs tab;
	private String unlocalizedName = "";

	public Block(Material material) {
		field_149764_J = material;
		field_149787_q = material.func_76220_a();
		field_176227_L = func_180661_e();
		defaultState = field_176227_L.func_177621_b();
	}

	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this); }
	public BlockStateContainer func_176194_O() { return field_176227_L; }
	public final IBlockState func_176223_P() { return defaultState; }
	protected final void func_180632_j(IBlockState state) { defaultState = state; }

	public Block func_149711_c(float hardness) { field_149782_v = hardness; field_149781_w = Math.max(field_149781_w, hardness * 5.0F); return this; }
	public Block func_149752_b(float resistance) { field_149781_w = resistance * 3.0F; return this; }
	public Block func_149672_a(SoundType sound) { field_149762_H = sound; return this; }
	public Block func_149647_a(CreativeTabs tab) { this.tab = tab; return this; }
	public CreativeTabs func_149708_J() { return tab; }
	public Block func_149663_c(String name) { unlocalizedName = name; return this; }
	public String func_149739_a() { return "tile." + unlocalizedName; }

	public Material func_149688_o(IBlockState state) { return field_149764_J; }
	public float func_176195_g(IBlockState state, World world, BlockPos pos) { return field_149782_v; }
	/**
	 * Both follow the material's solidity here; vanilla Block returns true for both unless a
	 * subclass overrides them.
	 */
	public boolean func_149662_c(IBlockState state) { return field_149787_q; }
	public boolean func_149686_d(IBlockState state) { return field_149787_q; }
	public boolean func_176196_c(World world, BlockPos pos) { return world.func_180495_p(pos).func_185904_a().func_76222_j(); }
	public void func_180663_b(World world, BlockPos pos, IBlockState state) { }
	public int func_149745_a(Random random) { return 1; }
	public void func_189540_a(IBlockState state, World world, BlockPos pos, Block neighbor, BlockPos from) { }
	public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) { }
	public int func_149738_a(World world) { return 10; }
	public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) { return func_176203_a(meta); }
	public IBlockState func_176203_a(int meta) { return func_176223_P(); }
	/**
	 * Gives 0 for any state here; vanilla throws for a block whose states have properties it does
	 * not encode.
	 */
	public int func_176201_c(IBlockState state) { return 0; }
	public BlockRenderLayer func_180664_k() { return BlockRenderLayer.SOLID; }
	public EnumBlockRenderType func_149645_b(IBlockState state) { return EnumBlockRenderType.MODEL; }
	public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) { }
	public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> items) { items.add(new ItemStack(this)); }

	/**
	 * Drops the item at the block's centre with no doTileDrops check; vanilla offsets it randomly
	 * within the block and sets a pickup delay.
	 */
	public static void func_180635_a(World world, BlockPos pos, ItemStack stack) {
		if (!world.field_72995_K && !stack.func_190926_b()) world.func_72838_d(new EntityItem(world, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, stack));
	}

	public void func_176226_b(World world, BlockPos pos, IBlockState state, int fortune) {
		Item item = Item.func_150898_a(this);
		for (int i = func_149745_a(world.field_73012_v); item != null && i > 0; i--) func_180635_a(world, pos, new ItemStack(item));
	}

	public static int func_149682_b(Block block) { return field_149771_c.func_148757_b(block); }
	/**
	 * Puts the block id above four meta bits here, so id 5 with meta 3 gives 83; vanilla puts meta
	 * in bits 12 to 15, which gives 12293.
	 */
	public static int func_176210_f(IBlockState state) { return func_149682_b(state.func_177230_c()) << 4 | state.func_177230_c().func_176201_c(state); }
	public static IBlockState func_176220_d(int id) {
		Block block = field_149771_c.func_148754_a(id >> 4);
		return block == null ? Blocks.field_150350_a.func_176223_P() : block.func_176203_a(id & 15);
	}

	public boolean isAir(IBlockState state, IBlockAccess world, BlockPos pos) { return field_149764_J == Material.field_151579_a; }
	public boolean isLeaves(IBlockState state, IBlockAccess world, BlockPos pos) { return field_149764_J == Material.field_151584_j; }
	public boolean isWood(IBlockAccess world, BlockPos pos) { return false; }
	public boolean canSustainLeaves(IBlockState state, IBlockAccess world, BlockPos pos) { return false; }
	public boolean hasTileEntity(IBlockState state) { return this instanceof ITileEntityProvider; }
	public TileEntity createTileEntity(World world, IBlockState state) { return hasTileEntity(state) ? ((ITileEntityProvider) this).func_149915_a(world, func_176201_c(state)) : null; }

	@Override public String toString() { return "Block{" + getRegistryName() + "}"; }
}
