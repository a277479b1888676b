/*
 * Client-side snowfall intensity in the Dread Lands moves between a full value of 1.0 and a
 * reduced value of 0.2, depending on whether the queen is defeated. setQueenDefeated records the
 * synced state and resets the clock. Each later getSnowfallIntensity call then moves the stored
 * level toward its target, in proportion to the time since the previous call. The rest of the
 * provider fixes the world to one biome, constant sky and fog colours and a constant 0.5 result
 * from the time-based method. It also supplies the chunk generator and the renderers that the
 * proxy returns.
 */
package com.github.alexthe666.iceandfire.world.dimension;

import com.github.alexthe666.iceandfire.IceAndFire;
import com.github.alexthe666.iceandfire.world.IafWorldRegistry;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.DimensionType;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.biome.BiomeProviderSingle;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.client.IRenderHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class WorldProviderDreadLands extends WorldProvider {

    /**
     * Target level while the queen is defeated; the undefeated target is 1.0.
     */
    private static final float DEFEATED_SNOW_INTENSITY = 0.2F;

    /**
     * Time for a complete swing of 0.8 between the two targets: three minutes, or 180000 ms.
     */
    private static final float SNOW_FADE_MILLIS = 3 * 60 * 1000.0F;

    /**
     * Only written by setQueenDefeated; until the first sync the target stays 1.0.
     */
    private boolean queenDefeated;

    /**
     * False until the first sync, which is the only call that can snap the level instead of fading
     * it.
     */
    private boolean synced;

    private float snowfall = 1.0F;

    private long lastSnowUpdate;

    /**
     * On the first sync with a defeated queen the level jumps straight to 0.2, so a player joining
     * after the fight never sees a fade. Any later change fades through getSnowfallIntensity
     * instead. Resetting the timestamp keeps the time before the sync from counting as fade
     * progress.
     */
    @SideOnly(Side.CLIENT)
    public void setQueenDefeated(boolean defeated) {
        if (!this.synced && defeated) {
            this.snowfall = DEFEATED_SNOW_INTENSITY;
        }
        this.synced = true;
        this.queenDefeated = defeated;
        this.lastSnowUpdate = System.currentTimeMillis();
    }

    /**
     * Mutates state on every call: the step equals the elapsed time since the last call as a
     * fraction of three minutes, times 0.8. For example, 90 s since the previous call gives a step
     * of 0.4, which moves 1.0 to 0.6 toward a target of 0.2. The result is clamped so it never
     * overshoots the target.
     */
    @SideOnly(Side.CLIENT)
    public float getSnowfallIntensity() {
        float target = this.queenDefeated ? DEFEATED_SNOW_INTENSITY : 1.0F;
        long now = System.currentTimeMillis();
        // The clamp to zero keeps a backwards clock jump from producing a negative step.
        float rate = Math.max(0L, now - this.lastSnowUpdate) / SNOW_FADE_MILLIS
            * (1.0F - DEFEATED_SNOW_INTENSITY);
        this.lastSnowUpdate = now;
        if (this.snowfall > target) {
            this.snowfall = Math.max(target, this.snowfall - rate);
        } else if (this.snowfall < target) {
            this.snowfall = Math.min(target, this.snowfall + rate);
        }
        return this.snowfall;
    }
    /**
     * Every column reports the single Dread Lands biome.
     */
    @Override
    public void func_76572_b() {
        this.field_191067_f = true;
        this.field_76578_c = new BiomeProviderSingle(IafWorldRegistry.DREADLANDS_BIOME);
        this.field_76576_e = false;
    }

    @Override
    public DimensionType func_186058_p() {
        return IafWorldRegistry.DREADLANDS_DIM;
    }


    @SideOnly(Side.CLIENT)
    public Vec3d getSkyColor(Entity cameraEntity, float partialTicks) {
       return new Vec3d(0.004, 0.05, 0.072);
    }

    @SideOnly(Side.CLIENT)
    public Vec3d func_76562_b(float celestialAngle, float partialTicks) {
        return new Vec3d(0.02, 0.25, 0.36);
    }

    @Override
    public float func_76563_a(long worldTime, float partialTicks) {
        return 0.5f;
    }

    @Override
    public IChunkGenerator func_186060_c() {
      // The generator is seeded with the world's own seed.
      return new ChunkProviderDreadLands(field_76579_a, field_76579_a.func_72905_C());

    }


    public boolean func_76567_e() {
        return false;
    }

    public boolean func_76569_d() {
        return false;
    }

    @Nullable
    @SideOnly(Side.CLIENT)
    public IRenderHandler getWeatherRenderer() {
         return (IRenderHandler) IceAndFire.PROXY.getDreadlandsRender(1);
    }

    @Nullable
    @SideOnly(Side.CLIENT)
    public IRenderHandler getSkyRenderer() {
        return (IRenderHandler) IceAndFire.PROXY.getDreadlandsRender(0);
    }
}
