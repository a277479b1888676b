/*
 * Draws the dreadlands snowfall, but only when the world's provider is WorldProviderDreadLands;
 * any other world draws nothing. Each call binds the vanilla snow texture, builds eight textured
 * quads in one batch and draws them. The provider's snowfall intensity is the alpha of every
 * vertex.
 */
package com.github.alexthe666.iceandfire.client.render;

import com.github.alexthe666.iceandfire.world.dimension.WorldProviderDreadLands;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.client.IRenderHandler;

import org.lwjgl.opengl.GL11;

/**
 * Dreadlands snowfall: eight falling snow sheets around the camera, as opaque as the provider's snowfall intensity.
 */
public final class RenderDreadlandsWeather extends IRenderHandler {
    private static final ResourceLocation SNOW = new ResourceLocation("textures/environment/snow.png");

    @Override
    public void render(float partialTicks, WorldClient world, Minecraft mc) {
        if (!(world.field_73011_w instanceof WorldProviderDreadLands)) {
            return;
        }
        float intensity = ((WorldProviderDreadLands) world.field_73011_w).getSnowfallIntensity();
        mc.func_110434_K().func_110577_a(SNOW);
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();
        // Each vertex below gives position, texture coordinates and colour in that order, matching
        // the format the buffer is begun with.
        buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181709_i);
        // The texture scrolls down one full height every 20 ticks.
        float fall = ((world.func_82737_E() % 20L) + partialTicks) / 20.0F;
        for (int i = 0; i < 8; i++) {
            // Angles step by 45 degrees, placing the sheets on a circle of radius 5. The
            // half-width vector of length 2 runs along the circle, so each 4-wide sheet faces the
            // centre. For i = 2 the sheet sits at (0, 5) and spans x from -2 to 2.
            float angle = i * (float) Math.PI / 4.0F;
            float x = 5.0F * MathHelper.func_76134_b(angle), z = 5.0F * MathHelper.func_76126_a(angle);
            float dx = 2.0F * MathHelper.func_76126_a(angle), dz = -2.0F * MathHelper.func_76134_b(angle);
            // Sheets run from y 10 down to y -5; an intensity of 0 still draws them, fully
            // transparent.
            buffer.func_181662_b(x - dx, 10.0D, z - dz).func_187315_a(0.0D, fall).func_181666_a(1.0F, 1.0F, 1.0F, intensity).func_181675_d();
            buffer.func_181662_b(x + dx, 10.0D, z + dz).func_187315_a(1.0D, fall).func_181666_a(1.0F, 1.0F, 1.0F, intensity).func_181675_d();
            buffer.func_181662_b(x + dx, -5.0D, z + dz).func_187315_a(1.0D, fall + 1.0D).func_181666_a(1.0F, 1.0F, 1.0F, intensity).func_181675_d();
            buffer.func_181662_b(x - dx, -5.0D, z - dz).func_187315_a(0.0D, fall + 1.0D).func_181666_a(1.0F, 1.0F, 1.0F, intensity).func_181675_d();
        }
        tessellator.func_78381_a();
    }
}
