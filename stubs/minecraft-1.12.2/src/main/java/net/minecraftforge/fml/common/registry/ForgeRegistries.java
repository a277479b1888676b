// Stand-in: Forge 1.12.2 registries of blocks, items and biomes.
package net.minecraftforge.fml.common.registry;

import net.minecraft.block.*;
import net.minecraft.init.*;
import net.minecraft.item.*;
import net.minecraft.world.biome.*;
import net.minecraftforge.registries.*;

public class ForgeRegistries {
	static { Bootstrap.func_151354_b(); }
	public static final IForgeRegistry<Block> BLOCKS = Block.field_149771_c;
	public static final IForgeRegistry<Item> ITEMS = Item.field_150901_e;
	public static final IForgeRegistry<Biome> BIOMES = Biome.field_185377_q;
}
