package com.github.alexthe666.iceandfire.client.render;

import com.github.alexthe666.iceandfire.world.dimension.WorldProviderDreadLands;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.client.IRenderHandler;

/**
 * The dreadlands sky: the provider's sky colour with the aurora over it, fainter the heavier the snowfall.
 */
public final class RenderDreadlandsSky extends IRenderHandler {

    @Override
    public void render(float partialTicks, WorldClient world, Minecraft mc) {
        if (!(world.field_73011_w instanceof WorldProviderDreadLands)) {
            return;
        }
        WorldProviderDreadLands provider = (WorldProviderDreadLands) world.field_73011_w;
        Vec3d sky = provider.getSkyColor(mc.func_175606_aa(), partialTicks);
        GlStateManager.func_179131_c((float) sky.field_72450_a, (float) sky.field_72448_b, (float) sky.field_72449_c, 1.0F);
        // Full snowfall leaves a quarter of the aurora visible; the defeated-queen snowfall of 0.2 leaves 85%.
        float visibility = 1.0F - 0.75F * provider.getSnowfallIntensity();
        GlStateManager.func_179147_l();
        RenderDreadlandsAurora.render(mc, (world.func_82737_E() + partialTicks) * 0.01F, visibility);
        GlStateManager.func_179084_k();
        GlStateManager.func_179098_w();
    }
}
