// Stand-in: Minecraft 1.12.2 particle.
package net.minecraft.client.particle;

import java.util.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.entity.*;
import net.minecraft.util.math.*;
import net.minecraft.world.*;

public class Particle {
	public static double field_70556_an, field_70554_ao, field_70555_ap;
	protected World field_187122_b;
	protected double field_187123_c, field_187124_d, field_187125_e, field_187126_f, field_187127_g, field_187128_h, field_187129_i, field_187130_j, field_187131_k;
	protected final Random field_187136_p = new Random();
	protected int field_70546_d, field_70547_e;
	protected float field_70545_g;
	protected boolean field_190017_n = true;
	protected TextureAtlasSprite field_187119_C;
	private boolean alive = true;

	protected Particle(World world, double x, double y, double z) {
		field_187122_b = world;
		field_187123_c = field_187126_f = x;
		field_187124_d = field_187127_g = y;
		field_187125_e = field_187128_h = z;
		field_70547_e = (int) (4.0F / (field_187136_p.nextFloat() * 0.9F + 0.1F));
	}

	/**
	 * Only ages the particle; Minecraft also applies gravity, moves by the motion fields and damps
	 * them by 0.98 each tick.
	 */
	public void func_189213_a() {
		field_187123_c = field_187126_f; field_187124_d = field_187127_g; field_187125_e = field_187128_h;
		if (field_70546_d++ >= field_70547_e) func_187112_i();
	}

	/**
	 * Draws nothing here; Minecraft adds a camera-facing textured quad.
	 */
	public void func_180434_a(BufferBuilder buffer, Entity entity, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) { }

	public int func_70537_b() { return 0; }
	public void func_187112_i() { alive = false; }
	public boolean func_187113_k() { return alive; }
	public void func_187117_a(TextureAtlasSprite sprite) { field_187119_C = sprite; }

	public int func_189214_a(float partialTicks) {
		BlockPos pos = new BlockPos(field_187126_f, field_187127_g, field_187128_h);
		return field_187122_b.func_175667_e(pos) ? field_187122_b.func_175626_b(pos, 0) : 0;
	}
}
