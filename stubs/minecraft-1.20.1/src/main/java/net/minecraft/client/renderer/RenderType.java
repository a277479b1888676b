// Stand-in for Minecraft's RenderType: what a buffer draws (and with which texture).
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture) {
    private static final RenderType SOLID = new RenderType("solid", null);

    public static RenderType m_110451_() { return SOLID; }
    public static RenderType m_110452_(ResourceLocation texture) { return new RenderType("entity_cutout", texture); }
}
