// Stand-in for Minecraft's BlockRenderDispatcher: draws a block as a unit cube and records which block.
package net.minecraft.client.renderer.block;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher {
    public final List<BlockState> rendered = new ArrayList<>();

    public void m_110912_(BlockState state, PoseStack pose, MultiBufferSource buffers, int packedLight, int packedOverlay) {
        if (state.m_60795_()) { return; }
        rendered.add(state);
        VertexConsumer consumer = buffers.m_6299_(RenderType.m_110451_());
        for (int corner = 0; corner < 8; corner++) {
            consumer.m_252986_(pose.m_85850_().m_252922_(), corner & 1, corner >> 1 & 1, corner >> 2 & 1).m_7421_(0, 0).m_5752_();
        }
    }
}
