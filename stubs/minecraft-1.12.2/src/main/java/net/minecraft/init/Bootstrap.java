// Stand-in: Minecraft 1.12.2 start-up registration of vanilla content.
package net.minecraft.init;

public class Bootstrap {
	public static void func_151354_b() {
		Blocks.field_150350_a.hashCode();
		Items.field_151122_aG.hashCode();
		Biomes.field_76774_n.hashCode();
		SoundEvents.field_187737_v.hashCode();
	}
}
