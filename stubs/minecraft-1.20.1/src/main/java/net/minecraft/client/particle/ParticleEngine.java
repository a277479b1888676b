// Stand-in for Minecraft's ParticleEngine: ticks and draws the client's particles.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;

public class ParticleEngine {
    public final List<Particle> particles = new ArrayList<>();

    /**
     * Added at once and uncapped; the real engine queues additions and limits each type.
     */
    public void m_107344_(Particle particle) { particles.add(particle); }

    public void m_107388_() {
        new ArrayList<>(particles).forEach(Particle::m_5989_);
        particles.removeIf(p -> !p.m_107276_());
    }

    public void m_107336_(MultiBufferSource buffers, Camera camera, float partialTicks) {
        for (Particle particle : particles) {
            particle.m_5744_(buffers.m_6299_(new RenderType(particle.m_7556_().name(), null)), camera, partialTicks);
        }
    }
}
