/*
 * Draws a dragon charge projectile as a spinning block: the vanilla block in Blocks.f_50450_ when
 * isFire is set, otherwise the dragon ice block. Each frame turns the block to face the
 * projectile's horizontal motion and rolls it one full turn every 20 ticks. It then renders the
 * block's default state through the block render dispatcher with the entity's packed light.
 */
package com.github.alexthe666.iceandfire.client.render.entity;

import com.github.alexthe666.iceandfire.block.IafBlockRegistry;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class RenderDragonFireCharge extends EntityRenderer<Projectile> {

    /**
     * Fixed per renderer instance, so fire and ice charges each need their own renderer.
     */
    public boolean isFire;

    public RenderDragonFireCharge(EntityRendererProvider.@NotNull Context renderManager, boolean isFire) {
        super(renderManager);
        this.isFire = isFire;
    }

    @Override
    public void m_7392_(@NotNull Projectile entityIn, float entityYaw, float partialTicks, PoseStack matrixStackIn, @NotNull MultiBufferSource bufferIn, int packedLightIn) {
        final Minecraft instance = Minecraft.m_91087_();
        matrixStackIn.m_85836_();
        BlockRenderDispatcher blockrendererdispatcher = instance.m_91289_();
        Vec3 motion = entityIn.m_20184_();
        float x = (float) motion.f_82479_;
        float z = (float) motion.f_82481_;
        // Yaw comes only from the x and z motion. For example, motion (1, 0) gives atan2(0, 1) = 0
        // and a yaw of π, while motion (0, 1) gives π/2. Vertical speed is ignored.
        float newyaw = (float) (Math.PI - Math.atan2(z, x));
        // Tick count modulo 20, times 18 degrees, converted to radians. Tick 25 gives 5 × 18 =
        // 90°, and every 20 ticks completes 360°.
        float roll = entityIn.f_19797_ % 20 * 18 * ((float) Math.PI / 180F);
        matrixStackIn.m_85837_(0, 0.5F, 0);
        matrixStackIn.m_252781_(Axis.f_252436_.m_252961_(newyaw));
        matrixStackIn.m_252781_(Axis.f_252403_.m_252961_(roll));
        // Read in reverse: the −0.5 offset centres the unit block on the origin, so both rotations
        // spin it about its own centre, and the earlier 0.5 lift puts that centre half a block
        // above the entity.
        matrixStackIn.m_85837_(-0.5F, -0.5F, -0.5F);

        blockrendererdispatcher.m_110912_(isFire ? Blocks.f_50450_.m_49966_() : IafBlockRegistry.DRAGON_ICE.get().m_49966_(), matrixStackIn, bufferIn, packedLightIn, OverlayTexture.f_118083_);

        // Paired with the call at the start of the method, so the offsets and rotations do not
        // carry over into later renders.
        matrixStackIn.m_85849_();
    }

    /**
     * Returns the location of an entity's texture.
     */
    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull Projectile entity) {
        // The charge is drawn from a block state through the dispatcher, so this atlas constant is
        // returned instead of a per-entity texture file.
        return TextureAtlas.f_118259_;
    }
}
