package com.github.alexthe666.iceandfire.client.particle;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

/**
 * Gold dragon flame, drawn from its own sprite sheet.
 */
public class ParticleDragonGoldFlame extends ParticleDragonFlame {

    private static final ResourceLocation GOLD_FLAME = new ResourceLocation("iceandfire:textures/particles/gold_dragon_flame.png");

    /**
     * The sheet is a 4 by 4 grid, giving 16 frames; the texture must use that layout.
     */
    private static final int SHEET_SIZE = 4;
    private static final int FRAMES = SHEET_SIZE * SHEET_SIZE;

    public ParticleDragonGoldFlame(ClientLevel world, double x, double y, double z, double motX, double motY, double motZ, float size) {
        super(world, x, y, z, motX, motY, motZ, size);
        // Runs after the parent constructor, so the pinned value replaces whatever it stored.
        pinLifetime();
    }

    public ParticleDragonGoldFlame(ClientLevel world, double x, double y, double z, double motX, double motY, double motZ, EntityDragonBase dragon, int startingAge) {
        super(world, x, y, z, motX, motY, motZ, dragon, startingAge);
        pinLifetime();
    }

    /**
     * Fixes the lifetime field to the value reported by the lifetime getter.
     */
    private void pinLifetime() {
        f_107225_ = m_107273_();
    }

    @Override
    protected ResourceLocation getFlameTexture() {
        return GOLD_FLAME;
    }

    @Override
    protected int getSheetSize() {
        return SHEET_SIZE;
    }

    /**
     * Picks the sheet frame from the particle's progress through its lifetime.
     */
    @Override
    protected int getFrame(float partialTicks) {
        // Example with the getter returning 20: f_107224_ of 10 and partialTicks of 0 give
        // progress 0.5, which maps to frame 8.
        float progress = (f_107224_ + partialTicks) / m_107273_();
        // Progress at or past 1 gives 16, one past the last index, so the bounds 0 and FRAMES - 1
        // apply.
        return Mth.m_14045_((int) (progress * FRAMES), 0, FRAMES - 1);
    }
}
