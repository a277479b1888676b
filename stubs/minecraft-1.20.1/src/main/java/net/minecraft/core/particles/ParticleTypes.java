// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

/**
 * Each type here is a bare named object, not registered in the particle type registry as the
 * game's types are.
 */
public final class ParticleTypes {
    public static final SimpleParticleType f_175830_ = new SimpleParticleType("electric_spark");
    public static final SimpleParticleType f_123809_ = new SimpleParticleType("enchant");
    public static final SimpleParticleType f_123808_ = new SimpleParticleType("enchanted_hit");
    public static final SimpleParticleType f_123744_ = new SimpleParticleType("flame");
    public static final SimpleParticleType f_175821_ = new SimpleParticleType("snowflake");
    public static final SimpleParticleType f_123812_ = new SimpleParticleType("explosion");

    private ParticleTypes() {
    }
}
