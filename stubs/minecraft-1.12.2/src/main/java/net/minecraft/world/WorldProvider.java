// Stand-in: Minecraft 1.12.2 dimension behaviour, with the Forge dimension id and render hooks.
package net.minecraft.world;

import net.minecraft.entity.*;
import net.minecraft.util.math.*;
import net.minecraft.world.biome.*;
import net.minecraft.world.gen.*;
import net.minecraftforge.client.*;

public abstract class WorldProvider {
	protected World field_76579_a;
	protected BiomeProvider field_76578_c;
	protected boolean field_191067_f = true, field_76576_e;
	private int dimension;

	public final void func_76558_a(World world) {
		field_76579_a = world;
		func_76572_b();
	}

	protected void func_76572_b() { field_76578_c = new BiomeProvider(field_76579_a.func_72905_C()); }
	public abstract DimensionType func_186058_p();
	public IChunkGenerator func_186060_c() { return new ChunkGeneratorOverworld(field_76579_a, field_76579_a.func_72905_C()); }

	public int getDimension() { return dimension; }
	public void setDimension(int dimension) { this.dimension = dimension; }
	public int getActualHeight() { return field_76576_e ? 128 : 256; }
	public boolean func_76567_e() { return true; }
	public boolean func_76569_d() { return true; }

	public float func_76563_a(long worldTime, float partialTicks) {
		// Returns the linear day fraction; vanilla then eases it with a cosine step.
		float f = ((worldTime % 24000L) + partialTicks) / 24000.0F - 0.25F;
		return f < 0.0F ? f + 1.0F : f;
	}

	public Vec3d func_76562_b(float celestialAngle, float partialTicks) {
		float light = Math.max(0.0F, Math.min(1.0F, (float) Math.cos(celestialAngle * Math.PI * 2.0D) * 2.0F + 0.5F));
		return new Vec3d(0.75D * light, 0.85D * light, light);
	}

	public Vec3d getSkyColor(Entity camera, float partialTicks) {
		// A fixed blue scaled by daylight; vanilla mixes in biome sky colour, rain and thunder.
		float light = Math.max(0.0F, Math.min(1.0F, (float) Math.cos(func_76563_a(field_76579_a.func_82737_E(), partialTicks) * Math.PI * 2.0D) * 2.0F + 0.5F));
		return new Vec3d(0.47D * light, 0.65D * light, light);
	}

	public IRenderHandler getSkyRenderer() { return null; }
	public IRenderHandler getWeatherRenderer() { return null; }
}
