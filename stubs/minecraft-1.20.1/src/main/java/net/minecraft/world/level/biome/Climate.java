// Stand-in for Minecraft's Climate: biome parameter points and the sampler.
package net.minecraft.world.level.biome;

public class Climate {
    public record ParameterPoint(float temperature, float humidity) {
    }

    public static class Sampler {
    }
}
