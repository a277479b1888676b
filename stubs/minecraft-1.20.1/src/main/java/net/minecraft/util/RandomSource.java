// Stand-in for Minecraft's RandomSource.
package net.minecraft.util;

import net.minecraft.world.level.levelgen.LegacyRandomSource;

public interface RandomSource {
    static RandomSource m_216327_() {
        return new LegacyRandomSource(System.nanoTime());
    }

    static RandomSource m_216335_(long seed) {
        return new LegacyRandomSource(seed);
    }

    void m_188584_(long seed);

    int m_188503_(int bound);

    boolean m_188499_();

    double m_188500_();

    float m_188501_();

    double m_188583_();
}
