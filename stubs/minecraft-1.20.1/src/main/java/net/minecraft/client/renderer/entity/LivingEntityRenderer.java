// Stand-in for Minecraft's LivingEntityRenderer: scales, draws the model with the entity's texture, then the layers.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M f_115290_;
    protected final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>();

    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.f_115290_ = model;
    }

    public final boolean m_115326_(RenderLayer<T, M> layer) { return f_115291_.add(layer); }

    protected void m_7546_(T entity, PoseStack pose, float partialTicks) {
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack pose, MultiBufferSource buffers, int packedLight) {
        pose.m_85836_();
        m_7546_(entity, pose, partialTicks);
        // The overlay is always the fixed value, and no rotation, flip or animation setup runs
        // first, unlike the real renderer.
        f_115290_.m_7695_(pose, buffers.m_6299_(RenderType.m_110452_(m_5478_(entity))), packedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);
        for (RenderLayer<T, M> layer : f_115291_) {
            // Limb swing, head yaw and pitch are passed as zero.
            layer.m_6494_(pose, buffers, packedLight, entity, 0, 0, partialTicks, entity.f_19797_ + partialTicks, 0, 0);
        }
        pose.m_85849_();
    }
}
