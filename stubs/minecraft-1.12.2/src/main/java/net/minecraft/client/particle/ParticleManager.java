// Stand-in: Minecraft 1.12.2 particle manager.
package net.minecraft.client.particle;

import java.util.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.vertex.*;
import net.minecraft.entity.*;
import org.lwjgl.opengl.*;

public class ParticleManager {
	public final List<Particle> particles = new ArrayList<>();

	public void func_78873_a(Particle particle) { particles.add(particle); }

	public void func_78868_a() {
		for (Particle particle : new ArrayList<>(particles)) particle.func_189213_a();
		particles.removeIf(p -> !p.func_187113_k());
	}

	public void func_78874_a(Entity camera, float partialTicks) {
		Particle.field_70556_an = camera.field_70142_S + (camera.field_70165_t - camera.field_70142_S) * partialTicks;
		Particle.field_70554_ao = camera.field_70137_T + (camera.field_70163_u - camera.field_70137_T) * partialTicks;
		Particle.field_70555_ap = camera.field_70136_U + (camera.field_70161_v - camera.field_70136_U) * partialTicks;
		double yaw = Math.toRadians(camera.field_70177_z), pitch = Math.toRadians(camera.field_70125_A);
		float rotX = (float) Math.cos(yaw), rotYZ = (float) Math.sin(yaw), rotZ = (float) Math.cos(pitch);
		float rotXY = (float) (-Math.sin(yaw) * Math.sin(pitch)), rotXZ = (float) (Math.cos(yaw) * Math.sin(pitch));
		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder buffer = tessellator.func_178180_c();
		buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181704_d);
		// Draws every particle in one buffer under whatever texture is bound; Minecraft draws each
		// layer separately and binds its texture.
		for (Particle particle : particles) particle.func_180434_a(buffer, camera, partialTicks, rotX, rotZ, rotYZ, rotXY, rotXZ);
		tessellator.func_78381_a();
	}
}
