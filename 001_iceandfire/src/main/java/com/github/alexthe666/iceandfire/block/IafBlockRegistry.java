/*
 * Creates the mod's blocks as static fields and collects each into a list, in declaration order,
 * as it is built. init later walks that list and registers every block together with an item of
 * the same registry name. Plain blocks come from the block helper with a material, name and
 * hardness. The pixie house and the three elemental branches are built from their own classes and
 * only passed through add.
 */
package com.github.alexthe666.iceandfire.block;

import com.github.alexthe666.iceandfire.IceAndFire;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class IafBlockRegistry {
	/**
	 * Declared before the block fields because static fields initialise in source order; placed
	 * after them, add would run against a null list.
	 */
	private static final List<Block> BLOCKS = new ArrayList<>();

	public static final Block ash = block(Material.field_151595_p, "ash", 0.5F);
	public static final Block charedGrass = block(Material.field_151577_b, "chared_grass", 0.6F);
	public static final Block charedDirt = block(Material.field_151578_c, "chared_dirt", 0.5F);
	public static final Block charedStone = block(Material.field_151576_e, "chared_stone", 1.5F);
	public static final Block charedCobblestone = block(Material.field_151576_e, "chared_cobblestone", 2F);
	public static final Block frozenGrass = block(Material.field_151577_b, "frozen_grass", 0.6F);
	public static final Block frozenDirt = block(Material.field_151578_c, "frozen_dirt", 0.5F);
	public static final Block frozenStone = block(Material.field_151576_e, "frozen_stone", 1.5F);
	public static final Block frozenCobblestone = block(Material.field_151576_e, "frozen_cobblestone", 2F);
	public static final Block crackledGrass = block(Material.field_151577_b, "crackled_grass", 0.6F);
	public static final Block crackledDirt = block(Material.field_151578_c, "crackled_dirt", 0.5F);
	public static final Block crackledStone = block(Material.field_151576_e, "crackled_stone", 1.5F);
	public static final Block crackledCobblestone = block(Material.field_151576_e, "crackled_cobblestone", 2F);
	public static final Block dragon_ice = block(Material.field_151588_w, "dragon_ice", 0.5F);
	/**
	 * A hardness of -1 makes dread stone unbreakable in survival.
	 */
	public static final Block dread_stone = block(Material.field_151576_e, "dread_stone", -1F);
	public static final Block goldPile = block(Material.field_151578_c, "gold_pile", 0.3F);
	public static final Block silverPile = block(Material.field_151578_c, "silver_pile", 0.3F);
	public static final Block copperPile = block(Material.field_151578_c, "copper_pile", 0.3F);
	public static final BlockPixieHouse pixieHouse = add(new BlockPixieHouse());
	public static final BlockElementalBranch charredBranch = add(new BlockElementalBranch("charred_branch"));
	public static final BlockElementalBranch frozenBranch = add(new BlockElementalBranch("frozen_branch"));
	public static final BlockElementalBranch crackledBranch = add(new BlockElementalBranch("crackled_branch"));

	private static <T extends Block> T add(T block) {
		BLOCKS.add(block);
		return block;
	}

	private static Block block(Material material, String name, float hardness) {
		// Every plain block gets the translation key iceandfire.<name> and the registry name
		// <modid>:<name>; e.g. ash becomes iceandfire:ash.
		return add(new Block(material).func_149711_c(hardness).func_149647_a(IceAndFire.TAB_BLOCKS).func_149663_c("iceandfire." + name).setRegistryName(IceAndFire.MODID, name));
	}

	/**
	 * Registers every block with its item; the pixie house gets the item that keeps its variant.
	 */
	public static void init() {
		for (Block block : BLOCKS) {
			ForgeRegistries.BLOCKS.register(block);
			// The pixie house needs an instance of its inner item class, created through the block
			// object; every other block gets a plain ItemBlock.
			ItemBlock item = block == pixieHouse ? pixieHouse.new ItemBlockPixieHouse(block) : new ItemBlock(block);
			// The item reuses the block's registry name, so block and item share one id, and the
			// block must already be named when init runs.
			ForgeRegistries.ITEMS.register(item.setRegistryName(block.getRegistryName()));
			if (block == pixieHouse) {
				// Only the pixie house keeps a reference to the item registered for it.
				pixieHouse.itemBlock = item;
			}
		}
	}
}
