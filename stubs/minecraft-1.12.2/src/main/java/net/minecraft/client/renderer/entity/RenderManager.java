// Stand-in: Minecraft 1.12.2 entity renderer table; draws entities relative to the camera.
package net.minecraft.client.renderer.entity;

import java.util.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.entity.*;
import net.minecraft.entity.player.*;

public class RenderManager {
	public final TextureManager field_78724_e;
	public final Map<Class<? extends Entity>, Render<? extends Entity>> field_78729_o = new HashMap<>();
	private final Map<String, RenderPlayer> skinMap = new HashMap<>();
	public double field_78725_b, field_78726_c, field_78723_d;

	public RenderManager(TextureManager textures) {
		field_78724_e = textures;
		skinMap.put("default", new RenderPlayer(this));
	}

	public Map<String, RenderPlayer> func_178636_l() { return skinMap; }

	@SuppressWarnings("unchecked")
	public <T extends Entity> Render<T> func_78713_a(Entity entity) {
		// Players always get the "default" renderer here; Minecraft picks the entry for the
		// player's skin type.
		if (entity instanceof EntityPlayer) return (Render<T>) skinMap.get("default");
		for (Class<?> c = entity.getClass(); c != null; c = c.getSuperclass())
			if (field_78729_o.containsKey(c)) return (Render<T>) field_78729_o.get(c);
		return null;
	}

	public void func_188388_a(Entity entity, float partialTicks, boolean debug) {
		double x = entity.field_70142_S + (entity.field_70165_t - entity.field_70142_S) * partialTicks;
		double y = entity.field_70137_T + (entity.field_70163_u - entity.field_70137_T) * partialTicks;
		double z = entity.field_70136_U + (entity.field_70161_v - entity.field_70136_U) * partialTicks;
		float yaw = entity.field_70126_B + (entity.field_70177_z - entity.field_70126_B) * partialTicks;
		func_188391_a(entity, x - field_78725_b, y - field_78726_c, z - field_78723_d, yaw, partialTicks, debug);
	}

	public void func_188391_a(Entity entity, double x, double y, double z, float yaw, float partialTicks, boolean debug) {
		Render<Entity> render = func_78713_a(entity);
		// The debug flag is ignored, and no shadow or fire is drawn, unlike Minecraft.
		if (render != null) render.func_76986_a(entity, x, y, z, yaw, partialTicks);
	}
}
