// Stand-in for Minecraft's BlockRenderDispatcher: draws a block as a unit cube and records which block.
package net.minecraft.client.renderer.block;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher {
    public final List<BlockState> rendered = new ArrayList<>();

    public void m_110912_(BlockState state, PoseStack pose, MultiBufferSource buffers, int packedLight, int packedOverlay) {
        if (state.m_60795_()) { return; }
        rendered.add(state);
        // Every non-air block becomes the same unit cube; the real dispatcher uses the block's
        // model.
        new ModelPart(null).m_104301_(pose, buffers.m_6299_(RenderType.m_110451_()), packedLight, packedOverlay);
    }
}
