/*
 * Renders the snow villager with the vanilla villager model and a crossed-arms item layer. It
 * picks one of three textures by the profession index and draws the whole model at 15/16 size.
 */
package com.github.alexthe666.iceandfire.client.render.entity;

import com.github.alexthe666.iceandfire.entity.EntitySnowVillager;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.CrossedArmsItemLayer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class RenderSnowVillager extends MobRenderer<EntitySnowVillager, VillagerModel<EntitySnowVillager>> {

    /**
     * Indexed directly by getProfession(): 0 is fisherman, 1 is craftsman and 2 is shaman. Any
     * other value falls outside the array.
     */
    private static final ResourceLocation[] TEXTURES = new ResourceLocation[]{
            new ResourceLocation("iceandfire:textures/models/snowvillager/fisherman.png"),
            new ResourceLocation("iceandfire:textures/models/snowvillager/craftsman.png"),
            new ResourceLocation("iceandfire:textures/models/snowvillager/shaman.png")
    };

    public RenderSnowVillager(EntityRendererProvider.@NotNull Context renderManagerIn) {
        // The model is baked from the ModelLayers.f_171210_ layer, and the 0.5F is the shadow
        // radius.
        super(renderManagerIn, new VillagerModel<>(renderManagerIn.m_174023_(ModelLayers.f_171210_)), 0.5F);
        this.m_115326_(new CrossedArmsItemLayer<>(this, renderManagerIn.m_234598_()));
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull EntitySnowVillager entity) {
        return TEXTURES[entity.getProfession()];
    }

    @Override
    protected void m_7546_(@NotNull EntitySnowVillager entitylivingbaseIn, PoseStack matrixStackIn, float partialTickTime) {
        // A uniform 0.9375 (15/16) on every axis, so a model two blocks tall is drawn 1.875 blocks
        // tall.
        matrixStackIn.m_85841_(0.9375F, 0.9375F, 0.9375F);
    }
}
