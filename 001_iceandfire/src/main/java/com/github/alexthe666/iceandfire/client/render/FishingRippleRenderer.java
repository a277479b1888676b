/*
 * Renders a fishing salmon entity using `FishModel` and the salmon texture. The render method
 * binds the texture and moves to the entity's position. It turns the fish by an interpolated yaw
 * and passes a smooth tick-based time to the model. Cull and matrix state are restored in a
 * finally block.
 */
package com.github.alexthe666.iceandfire.client.render;

import com.github.alexthe666.iceandfire.client.entity.EntityFishingSalmon;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;

/**
 * Draws the swimming fish of an {@link EntityFishingSalmon} with the salmon texture.
 */
public final class FishingRippleRenderer extends Render<EntityFishingSalmon> {
    private static final ResourceLocation TEXTURE =
        new ResourceLocation("iceandfire", "textures/models/fish/salmon.png");

    private final FishModel fish = new FishModel();

    public FishingRippleRenderer(RenderManager renderManager) {
        super(renderManager);
    }

    @Override
    public void func_76986_a(EntityFishingSalmon entity, double x, double y, double z,
                             float entityYaw, float partialTicks) {
        // Binds the texture before any drawing, so the model samples the salmon texture.
        func_180548_c(entity);
        GlStateManager.func_179094_E();
        GlStateManager.func_179129_p(); // fins are flat planes, so draw both faces
        try {
            GlStateManager.func_179137_b(x, y, z);
            // Interpolates from the previous to the current yaw along the shorter way. For
            // example, previous 170 and current -170 give a wrapped difference of 20. At
            // partialTicks 0.5 that yields 180 rather than 0.
            float yaw = entity.field_70126_B
                + MathHelper.func_76142_g(entity.field_70177_z - entity.field_70126_B) * partialTicks;
            GlStateManager.func_179114_b(yaw, 0.0F, 1.0F, 0.0F);
            GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F); // reset tint
            // Adding partialTicks to the tick count keeps the swim animation smooth between ticks.
            fish.draw(entity.field_70173_aa + partialTicks);
        } finally {
            GlStateManager.func_179089_o();
            GlStateManager.func_179121_F();
        }
    }

    @Override
    protected ResourceLocation func_110775_a(EntityFishingSalmon entity) {
        return TEXTURE;
    }
}
