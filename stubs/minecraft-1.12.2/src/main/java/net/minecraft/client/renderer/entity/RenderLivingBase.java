// Stand-in: Minecraft 1.12.2 living entity renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.*;
import net.minecraft.client.renderer.*;
import net.minecraft.entity.*;

public abstract class RenderLivingBase<T extends EntityLivingBase> extends Render<T> {
	protected ModelBase field_77045_g;

	public RenderLivingBase(RenderManager renderManager, ModelBase model, float shadowSize) {
		super(renderManager);
		field_77045_g = model;
	}

	public ModelBase func_177087_b() { return field_77045_g; }

	@Override public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
		GlStateManager.func_179094_E();
		GlStateManager.func_179137_b(x, y, z);
		GlStateManager.func_179114_b(180.0F - entityYaw, 0.0F, 1.0F, 0.0F);
		GlStateManager.func_179152_a(-1.0F, -1.0F, 1.0F);
		GlStateManager.func_179109_b(0.0F, -1.501F, 0.0F);
		func_180548_c(entity);
		float age = entity.field_70173_aa + partialTicks;
		// Limb swing and head yaw are fixed at zero here, and no layers or hurt tint are drawn,
		// unlike Minecraft.
		field_77045_g.func_78087_a(0.0F, 0.0F, age, 0.0F, entity.field_70125_A, 0.0625F, entity);
		field_77045_g.func_78088_a(entity, 0.0F, 0.0F, age, 0.0F, entity.field_70125_A, 0.0625F);
		GlStateManager.func_179121_F();
	}
}
