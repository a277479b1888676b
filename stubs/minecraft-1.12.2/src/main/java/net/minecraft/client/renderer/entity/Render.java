// Stand-in: Minecraft 1.12.2 entity renderer base.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.*;
import net.minecraft.util.*;

/**
 * doRender is empty in this stub; Minecraft's base renderer draws the entity's name tag.
 */
public abstract class Render<T extends Entity> {
	protected final RenderManager field_76990_c;

	protected Render(RenderManager renderManager) { field_76990_c = renderManager; }

	protected abstract ResourceLocation func_110775_a(T entity);

	public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) { }

	protected boolean func_180548_c(T entity) {
		ResourceLocation texture = func_110775_a(entity);
		if (texture == null) return false;
		field_76990_c.field_78724_e.func_110577_a(texture);
		return true;
	}
}
