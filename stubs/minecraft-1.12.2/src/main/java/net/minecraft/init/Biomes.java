// Stand-in: Minecraft 1.12.2 vanilla biomes laid out by the stand-in world.
package net.minecraft.init;

import net.minecraft.world.biome.*;
import net.minecraftforge.common.*;
import net.minecraftforge.common.BiomeDictionary.Type;

public class Biomes {
	/**
	 * Only the name and temperature are set on these biomes; Minecraft also sets their heights and
	 * rainfall.
	 */
	public static final Biome field_76772_c = reg("plains", new Biome(new Biome.BiomeProperties("Plains").func_185410_a(0.8F)), Type.PLAINS);
	public static final Biome field_76769_d = sandy(reg("desert", new Biome(new Biome.BiomeProperties("Desert").func_185410_a(2.0F)), Type.HOT, Type.DRY, Type.SANDY));
	public static final Biome field_76774_n = reg("ice_flats", new Biome(new Biome.BiomeProperties("Ice Plains").func_185410_a(0.0F).func_185411_b()), Type.COLD, Type.SNOWY);
	public static final Biome field_150588_X = reg("savanna", new Biome(new Biome.BiomeProperties("Savanna").func_185410_a(1.2F)), Type.SAVANNA, Type.HOT, Type.DRY);
	public static final Biome field_76787_r = sandy(reg("beaches", new Biome(new Biome.BiomeProperties("Beach").func_185410_a(0.8F)), Type.BEACH));

	private static Biome reg(String name, Biome biome, Type... types) {
		Biome.field_185377_q.register(biome.setRegistryName("minecraft", name));
		BiomeDictionary.addTypes(biome, types);
		return biome;
	}

	private static Biome sandy(Biome biome) {
		biome.field_76752_A = biome.field_76753_B = Blocks.field_150354_m.func_176223_P();
		return biome;
	}
}
