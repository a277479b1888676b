// Stand-in for Minecraft's ModelPart: one unit box drawn through the pose.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public class ModelPart {
    public ModelPart(ModelLayerLocation layer) {
    }

    public void m_104301_(PoseStack pose, VertexConsumer consumer, int light, int overlay) {
        for (int corner = 0; corner < 8; corner++) {
            consumer.m_252986_(pose.m_85850_().m_252922_(), corner & 1, corner >> 1 & 1, corner >> 2 & 1).m_7421_(0, 0).m_5752_();
        }
    }
}
