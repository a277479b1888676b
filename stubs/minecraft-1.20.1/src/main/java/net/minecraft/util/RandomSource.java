// Stand-in for Minecraft's RandomSource (java.util.Random behind it).
package net.minecraft.util;

import java.util.Random;

/**
 * Has only five of the game's RandomSource methods, each passed straight to java.util.Random.
 */
public interface RandomSource {
    static RandomSource m_216335_(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            @Override
            public void m_188584_(long s) { random.setSeed(s); }
            @Override
            public int m_188503_(int bound) { return random.nextInt(bound); }
            @Override
            public boolean m_188499_() { return random.nextBoolean(); }
            @Override
            public double m_188500_() { return random.nextDouble(); }
            @Override
            public float m_188501_() { return random.nextFloat(); }
        };
    }

    void m_188584_(long seed);

    int m_188503_(int bound);

    boolean m_188499_();

    double m_188500_();

    float m_188501_();
}
