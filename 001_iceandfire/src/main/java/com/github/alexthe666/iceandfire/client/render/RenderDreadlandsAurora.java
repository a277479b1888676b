/*
 * Draws the aurora in the world around the current origin. `render` enables texturing and smooth
 * shading and binds the aurora texture. It then draws three ribbons at different directions,
 * heights and opacities, all scaled by `visibility`. Each ribbon is two quad strips that share a
 * middle edge. Alpha peaks along that edge, so the ribbon fades to nothing above and below it.
 */
package com.github.alexthe666.iceandfire.client.render;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;

import org.lwjgl.opengl.GL11;

/**
 * Draws the dreadlands aurora as three curtain-shaped ribbons around the origin. Each
 * ribbon is two quad strips that fade out towards their top and bottom edges.
 */
final class RenderDreadlandsAurora {
    private static final ResourceLocation TEXTURE =
        new ResourceLocation("iceandfire:textures/environment/dread_aurora.png");
    private static final int SEGMENTS = 32;

    private RenderDreadlandsAurora() {}

    static void render(Minecraft mc, float phase, float visibility) {
        GlStateManager.func_179098_w(); // enable texturing
        // Smooth shading is needed so the per-vertex alpha blends across each quad. Under flat
        // shading the fades would become steps.
        GlStateManager.func_179103_j(GL11.GL_SMOOTH);
        mc.func_110434_K().func_110577_a(TEXTURE);
        Tessellator tessellator = Tessellator.func_178181_a();
        // The directions 0.3, 2.6 and 4.7 rad spread the ribbons around the viewer.
        drawRibbon(tessellator, phase, 0.3F, 18.0F, visibility * 0.55F);
        drawRibbon(tessellator, phase, 2.6F, 24.0F, visibility * 0.4F);
        drawRibbon(tessellator, phase, 4.7F, 16.0F, visibility * 0.45F);
        // Ends with flat shading and texturing disabled, so callers must expect that state
        // afterwards.
        GlStateManager.func_179103_j(GL11.GL_FLAT);
        GlStateManager.func_179090_x();
    }

    private static void drawRibbon(Tessellator tessellator, float phase, float direction,
                                   float height, float opacity) {
        BufferBuilder buffer = tessellator.func_178180_c();
        // Band 0 runs from an invisible top at fold+23 down to the visible middle edge. Band 1
        // runs from that middle edge down to an invisible bottom at fold-7.
        for (int band = 0; band < 2; band++) {
            buffer.func_181668_a(GL11.GL_QUAD_STRIP, DefaultVertexFormats.field_181709_i);
            for (int segment = 0; segment <= SEGMENTS; segment++) {
                float u = segment / (float) SEGMENTS;
                // u goes from 0 to 1 over 33 vertex pairs, so each ribbon spans direction ±0.95
                // rad.
                float angle = direction + (u - 0.5F) * 1.9F;
                float wave = u * 12.0F + phase + direction;
                // Radius waves between 50 and 62, and height waves by ±3, so the curtain looks
                // folded.
                float radius = 56.0F + 6.0F * MathHelper.func_76126_a(wave);
                float x = radius * MathHelper.func_76134_b(angle);
                float z = radius * MathHelper.func_76126_a(angle);
                float fold = height + 3.0F * MathHelper.func_76126_a(wave + 1.0F);
                // Alpha is 0 at both ends (u = 0 or 1) and highest at u = 0.5. A shimmer factor
                // between 0.7 and 1.0 changes with phase.
                float alpha = opacity * MathHelper.func_76126_a(u * (float) Math.PI)
                    * (0.85F + 0.15F * MathHelper.func_76126_a(wave - phase * 2.0F));
                if (band == 0) {
                    buffer.func_181662_b(x, fold + 23.0F, z).func_187315_a(u, 0.0D)
                        .func_181666_a(1.0F, 1.0F, 1.0F, 0.0F).func_181675_d();
                    buffer.func_181662_b(x, fold, z).func_187315_a(u, 0.72D)
                        .func_181666_a(1.0F, 1.0F, 1.0F, alpha).func_181675_d();
                } else {
                    buffer.func_181662_b(x, fold, z).func_187315_a(u, 0.72D)
                        .func_181666_a(1.0F, 1.0F, 1.0F, alpha).func_181675_d();
                    buffer.func_181662_b(x, fold - 7.0F, z).func_187315_a(u, 1.0D)
                        .func_181666_a(1.0F, 1.0F, 1.0F, 0.0F).func_181675_d();
                }
            }
            // Each band is drawn as soon as it is built, because the shared buffer holds one strip
            // at a time.
            tessellator.func_78381_a();
        }
    }
}
