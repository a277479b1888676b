package com.github.alexthe666.iceandfire.client.particle;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.math.Vec3d;

import org.lwjgl.opengl.GL11;

/**
 * Holds lightning bolts by owner and draws them until their lifespan has passed.
 */
public class LightningRender {
    private final Map<Object, Bolt> bolts = new LinkedHashMap<>();
    private final Random random = new Random();

    private static final class Bolt {
        final LightningBoltData data;
        final List<Vec3d> joints;
        final long spawned;

        Bolt(LightningBoltData data, List<Vec3d> joints, long spawned) {
            this.data = data;
            this.joints = joints;
            this.spawned = spawned;
        }
    }

    /**
     * Gives the owner a new bolt in place of any it had; the joints are drawn once, so the bolt keeps its shape.
     */
    public void onUpdate(Object owner, LightningBoltData data, float partialTicks) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71441_e != null) {
            bolts.put(owner, new Bolt(data, data.joints(random), mc.field_71441_e.func_82737_E()));
        }
    }

    /**
     * Drops bolts older than their lifespan in world ticks, then draws each segment of the rest as a quad of the
     * bolt's size.
     */
    public void doRender(float partialTicks) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71441_e == null) {
            return;
        }
        long now = mc.field_71441_e.func_82737_E();
        bolts.values().removeIf(bolt -> now - bolt.spawned > bolt.data.lifespan);
        if (bolts.isEmpty()) {
            return;
        }
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();
        GlStateManager.func_179090_x();
        buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181709_i);
        for (Bolt bolt : bolts.values()) {
            LightningBoltData.BoltRenderInfo info = bolt.data.info;
            double half = bolt.data.size / 2.0D;
            for (int i = 0; i + 1 < bolt.joints.size(); i++) {
                Vec3d a = bolt.joints.get(i);
                Vec3d b = bolt.joints.get(i + 1);
                // Widened level with the ground, across the segment's own run; a vertical segment along x.
                double dx = b.field_72450_a - a.field_72450_a, dz = b.field_72449_c - a.field_72449_c, run = Math.sqrt(dx * dx + dz * dz);
                double wx = run == 0 ? half : -dz / run * half, wz = run == 0 ? 0 : dx / run * half;
                buffer.func_181662_b(a.field_72450_a - wx, a.field_72448_b, a.field_72449_c - wz).func_187315_a(0, 0).func_181666_a(info.red, info.green, info.blue, info.alpha).func_181675_d();
                buffer.func_181662_b(a.field_72450_a + wx, a.field_72448_b, a.field_72449_c + wz).func_187315_a(1, 0).func_181666_a(info.red, info.green, info.blue, info.alpha).func_181675_d();
                buffer.func_181662_b(b.field_72450_a + wx, b.field_72448_b, b.field_72449_c + wz).func_187315_a(1, 1).func_181666_a(info.red, info.green, info.blue, info.alpha).func_181675_d();
                buffer.func_181662_b(b.field_72450_a - wx, b.field_72448_b, b.field_72449_c - wz).func_187315_a(0, 1).func_181666_a(info.red, info.green, info.blue, info.alpha).func_181675_d();
            }
        }
        tessellator.func_78381_a();
        GlStateManager.func_179098_w();
    }
}
