// Stand-in for Minecraft's EntityRenderDispatcher: the renderer for each entity type, drawing entities.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <E extends Entity> void m_114384_(E entity, double x, double y, double z, float yaw, float partialTicks, PoseStack pose, MultiBufferSource buffers, int light) {
        EntityRenderer<? super E> renderer = (EntityRenderer<? super E>) renderers.get(entity.m_6095_());
        pose.m_85836_();
        pose.m_85837_(x, y, z);
        // Only the renderer runs; the real dispatcher also draws shadows and fire and applies the
        // render offset.
        renderer.m_7392_(entity, yaw, partialTicks, pose, buffers, light);
        pose.m_85849_();
    }
}
