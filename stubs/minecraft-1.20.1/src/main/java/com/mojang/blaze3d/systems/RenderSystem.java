// Stand-in for Mojang's RenderSystem: remembers the bound shader textures.
package com.mojang.blaze3d.systems;

import net.minecraft.resources.ResourceLocation;

public final class RenderSystem {
    private static final ResourceLocation[] TEXTURES = new ResourceLocation[12];

    private RenderSystem() {
    }

    public static void setShaderTexture(int unit, ResourceLocation texture) { TEXTURES[unit] = texture; }
    /**
     * Mojang's version returns an int texture id, not the location.
     */
    public static ResourceLocation getShaderTexture(int unit) { return TEXTURES[unit]; }
}
