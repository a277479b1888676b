/*
 * Draws a flame particle as one square textured with a single frame of a square sprite sheet;
 * subclasses supply the texture, the frames per side and the frame to show on each render. The
 * size, given directly or taken as half the breathing dragon's stage, sets both the square's width
 * and the lifetime returned by m_107273_. A flame linked to a dragon is removed on the first tick
 * after that dragon fails m_6084_.
 */
package com.github.alexthe666.iceandfire.client.particle;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

/**
 * Dragon flame: a square drawn from a frame of its sprite sheet, its lifetime following its size. A flame breathed
 * by a dragon takes the dragon's size and dies with it.
 */
public abstract class ParticleDragonFlame extends Particle {

    private final float size;
    private EntityDragonBase dragon;

    public ParticleDragonFlame(ClientLevel world, double x, double y, double z, double motX, double motY, double motZ, float size) {
        super(world, x, y, z, motX, motY, motZ);
        this.size = size;
    }

    public ParticleDragonFlame(ClientLevel world, double x, double y, double z, double motX, double motY, double motZ, EntityDragonBase dragon, int startingAge) {
        // Stages 1 to 5 give sizes 0.5 to 2.5, so lifetimes from 10 + 5 = 15 up to 10 + 25 = 35.
        this(world, x, y, z, motX, motY, motZ, dragon.getDragonStage() * 0.5F);
        this.dragon = dragon;
        this.f_107224_ = startingAge;
    }

    /**
     * Bigger flames live longer.
     */
    @Override
    public int m_107273_() {
        return 10 + (int) (size * 10.0F);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        if (dragon != null && !dragon.m_6084_()) {
            m_107274_();
        }
    }

    protected abstract ResourceLocation getFlameTexture();

    /**
     * Frames per row and column of the sprite sheet.
     */
    protected abstract int getSheetSize();

    protected abstract int getFrame(float partialTicks);

    @Override
    public void m_5744_(VertexConsumer consumer, Camera camera, float partialTicks) {
        RenderSystem.setShaderTexture(0, getFlameTexture());
        int sheet = getSheetSize();
        int frame = getFrame(partialTicks);
        float step = 1.0F / sheet;
        // Frames run row by row: on a sheet of 4, frame 6 gives column 6 % 4 = 2 and row 6 / 4 =
        // 1, so u = 0.5 and v = 0.25.
        float u = frame % sheet * step;
        float v = frame / sheet * step;
        Vec3 cam = camera.m_90583_();
        // Each coordinate is interpolated between its two stored values by partialTicks, then made
        // relative to the camera position.
        double x = f_107209_ + (f_107212_ - f_107209_) * partialTicks - cam.f_82479_;
        double y = f_107210_ + (f_107213_ - f_107210_) * partialTicks - cam.f_82480_;
        double z = f_107211_ + (f_107214_ - f_107211_) * partialTicks - cam.f_82481_;
        float half = size * 0.5F;
        // The corners vary only in x and y, so the square lies in a plane of constant z; the left
        // edge takes u + step and the right edge u.
        consumer.m_5483_(x - half, y - half, z).m_7421_(u + step, v + step).m_5752_();
        consumer.m_5483_(x - half, y + half, z).m_7421_(u + step, v).m_5752_();
        consumer.m_5483_(x + half, y + half, z).m_7421_(u, v).m_5752_();
        consumer.m_5483_(x + half, y - half, z).m_7421_(u, v + step).m_5752_();
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107433_;
    }
}
