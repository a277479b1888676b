// Stand-in for Minecraft's ItemInHandRenderer: records the held stacks it draws.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class ItemInHandRenderer {
    public final List<ItemStack> rendered = new ArrayList<>();

    public void m_269530_(LivingEntity entity, ItemStack stack, PoseStack pose, MultiBufferSource buffers, int light) {
        // Only records the stack; the real renderer draws it.
        if (!stack.m_41619_()) { rendered.add(stack); }
    }
}
