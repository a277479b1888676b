// Stand-in: Minecraft 1.12.2 biome.
package net.minecraft.world.biome;

import net.minecraft.block.state.*;
import net.minecraft.init.*;
import net.minecraft.util.*;
import net.minecraft.util.registry.*;
import net.minecraftforge.registries.*;

public class Biome extends IForgeRegistryEntry.Impl<Biome> {
	public static final RegistryNamespaced<ResourceLocation, Biome> field_185377_q = new RegistryNamespaced<>();
	private final BiomeProperties properties;
	public IBlockState field_76752_A = Blocks.field_150349_c.func_176223_P();
	public IBlockState field_76753_B = Blocks.field_150346_d.func_176223_P();

	public Biome(BiomeProperties properties) { this.properties = properties; }

	public float func_185353_n() { return properties.temperature; }
	public boolean func_76746_c() { return properties.snow; }

	public static class BiomeProperties {
		private float temperature = 0.5F;
		private boolean snow;

		/**
		 * This stub ignores the name, while Minecraft's properties keep it as the biome's name.
		 */
		public BiomeProperties(String name) { }

		public BiomeProperties func_185410_a(float temperature) { this.temperature = temperature; return this; }
		public BiomeProperties func_185411_b() { snow = true; return this; }
	}
}
