package com.github.alexthe666.iceandfire.block;

import com.github.alexthe666.iceandfire.IceAndFire;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;

/**
 * A tree branch burnt, frozen or shocked by a dragon, keeping the radius of the branch it replaced.
 */
public class BlockElementalBranch extends Block {

	public static final PropertyInteger RADIUS = PropertyInteger.func_177719_a("radius", 1, 8);

	public BlockElementalBranch(String name) {
		super(Material.field_151575_d);
		this.func_149711_c(2F);
		this.func_149647_a(IceAndFire.TAB_BLOCKS);
		this.func_149663_c("iceandfire." + name);
		this.setRegistryName(IceAndFire.MODID, name);
	}

	/**
	 * Radii outside 1-8 are clamped, so a thicker branch becomes the thickest elemental one.
	 */
	public IBlockState withRadius(int radius) {
		return this.func_176223_P().func_177226_a(RADIUS, Math.max(1, Math.min(8, radius)));
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, new IProperty[] { RADIUS });
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		return withRadius((meta & 7) + 1);
	}

	@Override
	public int func_176201_c(IBlockState state) {
		return state.func_177229_b(RADIUS) - 1;
	}
}
