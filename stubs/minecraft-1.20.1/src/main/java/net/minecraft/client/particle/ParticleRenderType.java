// Stand-in for Minecraft's ParticleRenderType.
package net.minecraft.client.particle;

public record ParticleRenderType(String name) {
    public static final ParticleRenderType f_107433_ = new ParticleRenderType("CUSTOM");
}
