// Stand-in for Minecraft's LegacyRandomSource (java.util.Random behind it).
package net.minecraft.world.level.levelgen;

import java.util.Random;

import net.minecraft.util.RandomSource;

public class LegacyRandomSource implements RandomSource {
    private final Random random;

    public LegacyRandomSource(long seed) {
        this.random = new Random(seed);
    }

    @Override
    public void m_188584_(long seed) {
        random.setSeed(seed);
    }

    @Override
    public int m_188503_(int bound) {
        return random.nextInt(bound);
    }

    @Override
    public boolean m_188499_() {
        return random.nextBoolean();
    }

    @Override
    public double m_188500_() {
        return random.nextDouble();
    }

    @Override
    public float m_188501_() {
        return random.nextFloat();
    }

    @Override
    public double m_188583_() {
        return random.nextGaussian();
    }
}
