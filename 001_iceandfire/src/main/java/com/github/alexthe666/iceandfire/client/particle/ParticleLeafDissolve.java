/*
 * Draws a block-sized, camera-facing effect that dissolves a leaf block, using the block model's
 * sprite and the block's colour tint. The constructor fixes the element, the duration, a start
 * delay taken from distanceFromBranches, and a random threshold, shatter delay and drift for each
 * cell of the grid. Each tick, func_189213_a ages the particle, removes it after delay + duration
 * + 2 ticks and passes the clamped progress to updateFire, updateIce or updateLightning. These
 * spawn vanilla particles, a sound, or LeafLightningRenderer arcs. func_180434_a computes the same
 * progress with partialTicks and emits one quad per grid cell, recoloured, moved or skipped by
 * element.
 */
package com.github.alexthe666.iceandfire.client.particle;

import com.github.alexthe666.iceandfire.message.MessageTreeLeafDissolve;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * A block-sized particle that dissolves a leaf block using its own texture and
 * tint. The quad is split into a 4x4 grid of sub-faces, each with a random
 * threshold, so faces burn away, shatter or fizzle out at different times.
 * The presentation depends on the element: fire, ice or lightning.
 */
@SideOnly(Side.CLIENT)
public class ParticleLeafDissolve extends Particle {

    /**
     * Cells per side; every per-cell array holds GRID * GRID entries, indexed by tile = i * GRID +
     * j.
     */
    private static final int GRID = 4;
    /**
     * Durations in ticks, chosen by element in the constructor; progress runs from 0 to 1 over
     * this span once the delay has passed.
     */
    private static final int FIRE_TICKS = 22;
    private static final int ICE_TICKS = 48;
    private static final int LIGHTNING_TICKS = 16;
    /**
     * Fraction of progress just before a cell's threshold during which fire and lightning cells
     * glow as embers.
     */
    private static final float EMBER_WINDOW = 0.18F;
    /**
     * Ice cells freeze at threshold * 0.3, a time between 0.03 and 0.3 of progress; the shatter
     * phase begins at progress 0.72.
     */
    private static final float ICE_FREEZE_END = 0.3F;
    private static final float ICE_SHATTER_START = 0.72F;
    private static final float[] ICE_COLOR = {0.74F, 0.91F, 1.0F};

    /** 1 = ice, 2 = lightning, anything else = fire. */
    private final int element;
    private final int duration;
    /**
     * Ticks of age before progress leaves 0.
     */
    private final int delay;
    /**
     * Thresholds fall in [0.1, 1.0): for fire and lightning, the progress at which the cell
     * disappears; for ice, scaled into the cell's freeze time.
     */
    private final float[] thresholds = new float[GRID * GRID];
    /**
     * Per-cell offsets in [0, 0.5) that stagger when ice cells begin to shatter.
     */
    private final float[] shatterDelays = new float[GRID * GRID];
    /**
     * Per-cell sideways drift for shattering ice: driftA lies in [-0.6, 0.6) and driftB in [-0.3,
     * 0.3).
     */
    private final float[] driftA = new float[GRID * GRID];
    private final float[] driftB = new float[GRID * GRID];
    private final float tintRed;
    private final float tintGreen;
    private final float tintBlue;

    /**
     * Set on the first ice tick at or past ICE_SHATTER_START, so the shatter burst is spawned only
     * once.
     */
    private boolean shattered;

    public ParticleLeafDissolve(World world, BlockPos pos, IBlockState state, int distanceFromBranches, int element) {
        // Centred in the block, so random offsets of plus or minus 0.5 stay inside it.
        super(world, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D);
        this.element = element;
        this.duration = element == MessageTreeLeafDissolve.ELEMENT_ICE ? ICE_TICKS
                : element == MessageTreeLeafDissolve.ELEMENT_LIGHTNING ? LIGHTNING_TICKS
                : FIRE_TICKS;
        this.field_187129_i = 0.0D;
        this.field_187130_j = 0.0D;
        this.field_187131_k = 0.0D;
        this.field_70545_g = 0.0F;
        this.field_190017_n = false;
        // The sprite comes from the block state's model, so the cells show that leaf's own
        // texture.
        this.func_187117_a(Minecraft.func_71410_x().func_175602_ab()
                .func_175023_a().func_178122_a(state));
        // The packed RGB colour is split into 0-1 channels; for example 0x48B518 gives red 72/255,
        // about 0.28, green 181/255 and blue 24/255.
        int colorMultiplier = Minecraft.func_71410_x().func_184125_al().func_186724_a(state, world, pos, 0);
        this.tintRed = ((colorMultiplier >> 16) & 0xFF) / 255.0F;
        this.tintGreen = ((colorMultiplier >> 8) & 0xFF) / 255.0F;
        this.tintBlue = (colorMultiplier & 0xFF) / 255.0F;
        // Closer leaves wait longer: distance 0 gives 20 plus 0 to 3 ticks, distance 2 gives 10
        // plus 0 to 3, and distance 4 or more gives 0 to 3.
        this.delay = Math.max(0, 4 - distanceFromBranches) * 5 + field_187136_p.nextInt(4);
        // Lifetime covers the delay and the full duration plus two ticks, so progress reaches 1
        // before the particle is removed.
        this.field_70547_e = delay + duration + 2;
        for (int i = 0; i < thresholds.length; i++) {
            thresholds[i] = 0.1F + field_187136_p.nextFloat() * 0.9F;
            shatterDelays[i] = field_187136_p.nextFloat() * 0.5F;
            driftA[i] = (field_187136_p.nextFloat() - 0.5F) * 1.2F;
            driftB[i] = (field_187136_p.nextFloat() - 0.5F) * 0.6F;
        }
    }

    @Override
    public int func_70537_b() {
        return 1;
    }

    private float progress(float partialTicks) {
        // Progress is age past the delay divided by the duration, clamped to [0, 1]; for example
        // delay 10, duration 22, age 21 and partialTicks 0 give 11/22 = 0.5.
        return MathHelper.func_76131_a((field_70546_d + partialTicks - delay) / (float) duration, 0.0F, 1.0F);
    }

    @Override
    public void func_189213_a() {
        // The previous position is copied before any update so that rendering can interpolate
        // between the two.
        field_187123_c = field_187126_f;
        field_187124_d = field_187127_g;
        field_187125_e = field_187128_h;
        // The age is compared before it is incremented, so the particle is removed on the tick
        // where age already equals the lifetime.
        if (field_70546_d++ >= field_70547_e) {
            func_187112_i();
            return;
        }
        float progress = progress(0.0F);
        if (element == MessageTreeLeafDissolve.ELEMENT_ICE) {
            updateIce(progress);
        } else if (element == MessageTreeLeafDissolve.ELEMENT_LIGHTNING) {
            updateLightning(progress);
        } else {
            updateFire(progress);
        }
    }

    private void updateFire(float progress) {
        if (progress > 0.1F) {
            // field_187127_g, the coordinate that randomY builds on, grows each tick by 0.01 times
            // progress once progress passes 0.1.
            field_187127_g += 0.010D * progress;
            if (field_187136_p.nextFloat() < 0.06F) {
                field_187122_b.func_175688_a(EnumParticleTypes.FLAME, randomX(), randomY(), randomZ(), 0.0D, 0.02D, 0.0D);
            }
            if (progress > 0.4F && field_187136_p.nextFloat() < 0.05F) {
                field_187122_b.func_175688_a(EnumParticleTypes.SMOKE_NORMAL, randomX(), randomY(), randomZ(), 0.0D, 0.03D, 0.0D);
            }
        }
    }

    private void updateLightning(float progress) {
        // Lightning effects run only while progress lies strictly between 0 and 0.95.
        if (progress <= 0.0F || progress >= 0.95F) {
            return;
        }
        // Occasional short arc out of the leaf; the renderer caps arcs per tick.
        if (progress < 0.5F && field_187136_p.nextFloat() < 0.05F) {
            Vec3d from = new Vec3d(randomX(), randomY(), randomZ());
            // The arc ends up to one block away from its start on each axis.
            Vec3d to = from.func_72441_c((field_187136_p.nextFloat() - 0.5D) * 2.0D, (field_187136_p.nextFloat() - 0.5D) * 2.0D,
                    (field_187136_p.nextFloat() - 0.5D) * 2.0D);
            LeafLightningRenderer.arc(from, to);
        }
        if (field_187136_p.nextFloat() < 0.08F) {
            field_187122_b.func_175688_a(EnumParticleTypes.CRIT_MAGIC, randomX(), randomY(), randomZ(),
                    (field_187136_p.nextFloat() - 0.5D) * 0.4D, (field_187136_p.nextFloat() - 0.5D) * 0.4D,
                    (field_187136_p.nextFloat() - 0.5D) * 0.4D);
        }
        // Flames join the sparks only after progress 0.3.
        if (progress > 0.3F && field_187136_p.nextFloat() < 0.05F) {
            field_187122_b.func_175688_a(EnumParticleTypes.FLAME, randomX(), randomY(), randomZ(), 0.0D, 0.02D, 0.0D);
        }
    }

    private void updateIce(float progress) {
        // Snow falls only during the freezing window, between progress 0.05 and 0.3.
        if (progress > 0.05F && progress < ICE_FREEZE_END && field_187136_p.nextFloat() < 0.03F) {
            field_187122_b.func_175688_a(EnumParticleTypes.SNOW_SHOVEL, randomX(), randomY(), randomZ(), 0.0D, -0.01D, 0.0D);
        }
        if (!shattered && progress >= ICE_SHATTER_START) {
            shattered = true;
            if (field_187136_p.nextFloat() < 0.5F) {
                // The cracking particle gets the state id of the default state of
                // Blocks.field_150432_aD as its extra argument.
                field_187122_b.func_175688_a(EnumParticleTypes.BLOCK_CRACK, field_187126_f, field_187127_g, field_187128_h,
                        (field_187136_p.nextFloat() - 0.5D) * 0.2D, 0.05D, (field_187136_p.nextFloat() - 0.5D) * 0.2D,
                        Block.func_176210_f(Blocks.field_150432_aD.func_176223_P()));
            }
            if (field_187136_p.nextFloat() < 0.5F) {
                field_187122_b.func_175688_a(EnumParticleTypes.SNOW_SHOVEL, randomX(), randomY(), randomZ(),
                        (field_187136_p.nextFloat() - 0.5D) * 0.1D, 0.02D, (field_187136_p.nextFloat() - 0.5D) * 0.1D);
            }
            if (field_187136_p.nextFloat() < 0.015F) {
                // A rare sound at pitch 1.2 to 1.7.
                field_187122_b.func_184134_a(field_187126_f, field_187127_g, field_187128_h, SoundEvents.field_187561_bM,
                        SoundCategory.BLOCKS, 0.4F, 1.2F + field_187136_p.nextFloat() * 0.5F, false);
            }
        }
    }

    private double randomX() {
        // A point within plus or minus 0.5 of the particle on this axis; randomY and randomZ do
        // the same.
        return field_187126_f + field_187136_p.nextFloat() - 0.5D;
    }

    private double randomY() {
        return field_187127_g + field_187136_p.nextFloat() - 0.5D;
    }

    private double randomZ() {
        return field_187128_h + field_187136_p.nextFloat() - 0.5D;
    }

    @Override
    public void func_180434_a(BufferBuilder buffer, Entity entity, float partialTicks, float rotationX, float rotationZ,
                               float rotationYZ, float rotationXY, float rotationXZ) {
        // Without a sprite nothing is drawn.
        if (field_187119_C == null) {
            return;
        }
        float progress = progress(partialTicks);
        // Interpolated position, offset by field_70556_an (and the matching fields for y and z) as
        // the vertices require.
        double px = field_187123_c + (field_187126_f - field_187123_c) * partialTicks - field_70556_an;
        double py = field_187124_d + (field_187127_g - field_187124_d) * partialTicks - field_70554_ao;
        double pz = field_187125_e + (field_187128_h - field_187125_e) * partialTicks - field_70555_ap;
        int baseLight = func_189214_a(partialTicks);
        float minU = field_187119_C.func_94209_e();
        float maxU = field_187119_C.func_94212_f();
        float minV = field_187119_C.func_94206_g();
        float maxV = field_187119_C.func_94210_h();
        boolean ice = element == MessageTreeLeafDissolve.ELEMENT_ICE;
        boolean lightning = element == MessageTreeLeafDissolve.ELEMENT_LIGHTNING;
        // Charred leaf colour used by the fire branch; computed once per
        // particle rather than once per grid sub-face.
        float charT = MathHelper.func_76131_a(progress * 2.5F, 0.0F, 1.0F);
        // charT reaches 1 at progress 0.4; the fire colour slides from the tint toward a dark
        // brown (0.12, 0.09, 0.08).
        float baseR = tintRed + (0.12F - tintRed) * charT;
        float baseG = tintGreen + (0.09F - tintGreen) * charT;
        float baseB = tintBlue + (0.08F - tintBlue) * charT;

        // Cell coordinates run from -1 to 1, and half scales them to plus or minus 0.5 block.
        double half = 0.5D;
        // step is 0.5, so cell i starts at a0 = -1 + 0.5i and its centre sits 0.25 further on.
        double step = 2.0D / GRID;
        for (int i = 0; i < GRID; i++) {
            for (int j = 0; j < GRID; j++) {
                int tile = i * GRID + j;
                float threshold = thresholds[tile];
                float red;
                float green;
                float blue;
                int light;
                float alpha = 1.0F;
                double a0 = -1.0D + i * step;
                double b0 = -1.0D + j * step;
                double centerA = a0 + step / 2.0D;
                double centerB = b0 + step / 2.0D;
                double extent = step / 2.0D;
                if (ice) {
                    // Each face frosts over at its own time, with a brief bright flash.
                    float freezeAt = threshold * ICE_FREEZE_END;
                    // Frost ramps from 0 to 1 over the 0.08 before freezeAt; for a threshold of
                    // 0.5, freezeAt is 0.15, so frost is 0 at 0.07 and 1 at 0.15.
                    float frost = MathHelper.func_76131_a((progress - (freezeAt - 0.08F)) / 0.08F, 0.0F, 1.0F);
                    // The flash is 0 before freezeAt, 1 at freezeAt, and falls to 0 by freezeAt +
                    // 0.06.
                    float flash = MathHelper.func_76131_a(1.0F - (progress - freezeAt) / 0.06F, 0.0F, 1.0F)
                            * (progress >= freezeAt ? 1.0F : 0.0F);
                    // Shifts each cell's ice colour by up to about plus or minus 0.054 so the
                    // frozen faces vary.
                    float variation = (threshold - 0.5F) * 0.12F;
                    red = tintRed + (MathHelper.func_76131_a(ICE_COLOR[0] + variation, 0.0F, 1.0F) - tintRed) * frost;
                    green = tintGreen + (MathHelper.func_76131_a(ICE_COLOR[1] + variation, 0.0F, 1.0F) - tintGreen) * frost;
                    blue = tintBlue + (MathHelper.func_76131_a(ICE_COLOR[2] + variation, 0.0F, 1.0F) - tintBlue) * frost;
                    red += (1.0F - red) * flash;
                    green += (1.0F - green) * flash;
                    blue += (1.0F - blue) * flash;
                    // The packed light is split into two 16-bit halves, and each is pulled toward
                    // 240 during a flash or toward 150 as frost grows; Math.max means it is never
                    // lowered.
                    int sky = (baseLight >> 16) & 0xFFFF;
                    int block = baseLight & 0xFFFF;
                    int boost = flash > 0.0F ? 240 : 150;
                    float mix = flash > 0.0F ? 1.0F : frost;
                    sky += (int) ((Math.max(sky, boost) - sky) * mix);
                    block += (int) ((Math.max(block, boost) - block) * mix);
                    light = (sky << 16) | block;
                    // Stagger-shatter with per-face timing and drift.
                    float shatterT = MathHelper.func_76131_a((progress - ICE_SHATTER_START) / (1.0F - ICE_SHATTER_START),
                            0.0F, 1.0F);
                    // shatterT runs from 0 at progress 0.72 to 1 at 1.0; a cell with delay 0 is
                    // fully gone once shatterT reaches 0.667 (progress about 0.91), while one with
                    // delay 0.5 lasts until the end.
                    float shatter = MathHelper.func_76131_a(shatterT * 1.5F - shatterDelays[tile], 0.0F, 1.0F);
                    if (shatter >= 1.0F) {
                        continue; // fully shattered face
                    }
                    if (shatter > 0.0F) {
                        // A shattering piece moves out from the grid centre, drifts by its own
                        // offsets, and the -2.2 * shatter² term pulls it down along b, the axis
                        // that feeds y.
                        centerA += centerA * shatter * 0.8D + driftA[tile] * shatter;
                        centerB += centerB * shatter * 0.4D + driftB[tile] * shatter - 2.2D * shatter * shatter;
                        extent *= 1.0D - 0.6D * shatter;
                        // Fades quadratically, reaching alpha 0 just as the cell is skipped.
                        alpha = 1.0F - shatter * shatter;
                    }
                } else if (lightning) {
                    // Faces start with a bright flash, scorch, then glow as
                    // embers just before they vanish.
                    if (progress >= threshold) {
                        continue;
                    }
                    // The opening flash starts at 1 and fades to 0 by progress 0.25.
                    float flash = MathHelper.func_76131_a(1.0F - progress / 0.25F, 0.0F, 1.0F);
                    boolean ember = progress > threshold - EMBER_WINDOW;
                    // Scorching is capped at 0.65, reached at progress of about 0.22, so the leaf
                    // never turns fully dark.
                    float scorch = MathHelper.func_76131_a(progress * 3.0F, 0.0F, 0.65F);
                    float baseLr = tintRed + (0.35F - tintRed) * scorch;
                    float baseLg = tintGreen + (0.27F - tintGreen) * scorch;
                    float baseLb = tintBlue + (0.2F - tintBlue) * scorch;
                    red = ember ? 1.0F : baseLr + (0.85F - baseLr) * flash;
                    green = ember ? 0.5F : baseLg + (0.93F - baseLg) * flash;
                    blue = ember ? 0.12F : baseLb + (1.0F - baseLb) * flash;
                    // 0xF000F0 puts 240 in both halves of the packed light, so embers and strong
                    // flashes ignore the surrounding light.
                    light = ember || flash > 0.3F ? 0xF000F0 : baseLight;
                } else {
                    if (progress >= threshold) {
                        continue;
                    }
                    boolean ember = progress > threshold - EMBER_WINDOW;
                    red = ember ? 1.0F : baseR;
                    // Ember green falls from 0.65 at the start of the window to 0.45 at the
                    // threshold; for a threshold of 0.6 at progress 0.51 it is 0.45 + 0.2 * 0.5 =
                    // 0.55.
                    green = ember ? 0.45F + 0.2F * (threshold - progress) / EMBER_WINDOW : baseG;
                    blue = ember ? 0.08F : baseB;
                    light = ember ? 0xF000F0 : baseLight;
                }
                int lightMapU = (light >> 16) & 0xFFFF;
                int lightMapV = light & 0xFFFF;
                // Geometry uses the moved centre and shrunk extent, while the texture coordinates
                // below use the original cell, so a shattered piece keeps its own slice of the
                // sprite.
                double ta0 = centerA - extent;
                double ta1 = centerA + extent;
                double tb0 = centerB - extent;
                double tb1 = centerB + extent;
                double ua0 = a0;
                double ua1 = a0 + step;
                double vb0 = b0;
                double vb1 = b0 + step;
                // a = -1 maps to maxU and a = +1 to minU, so the texture runs in reverse along
                // both axes.
                float u0 = maxU + (minU - maxU) * (float) ((ua0 + 1.0D) / 2.0D);
                float u1 = maxU + (minU - maxU) * (float) ((ua1 + 1.0D) / 2.0D);
                float v0 = maxV + (minV - maxV) * (float) ((vb0 + 1.0D) / 2.0D);
                float v1 = maxV + (minV - maxV) * (float) ((vb1 + 1.0D) / 2.0D);
                // The four corners go (a0,b0), (a0,b1), (a1,b1), (a1,b0), all with the cell's
                // colour, alpha and light.
                vertex(buffer, px, py, pz, half, ta0, tb0, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ, u0, v0, red, green, blue, alpha, lightMapU, lightMapV);
                vertex(buffer, px, py, pz, half, ta0, tb1, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ, u0, v1, red, green, blue, alpha, lightMapU, lightMapV);
                vertex(buffer, px, py, pz, half, ta1, tb1, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ, u1, v1, red, green, blue, alpha, lightMapU, lightMapV);
                vertex(buffer, px, py, pz, half, ta1, tb0, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ, u1, v0, red, green, blue, alpha, lightMapU, lightMapV);
            }
        }
    }

    private static void vertex(BufferBuilder buffer, double px, double py, double pz, double half, double a, double b,
                               float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ,
                               float u, float v, float red, float green, float blue, float alpha, int lightMapU, int lightMapV) {
        // Offset (a, b) from the particle centre along the camera-facing
        // billboard axes, scaled by half.
        double x = px + half * (a * rotationX + b * rotationXY);
        // Only b contributes to height, through rotationZ; a moves the vertex only in x and z.
        double y = py + half * (b * rotationZ);
        double z = pz + half * (a * rotationYZ + b * rotationXZ);
        buffer.func_181662_b(x, y, z).func_187315_a(u, v).func_181666_a(red, green, blue, alpha).func_187314_a(lightMapU, lightMapV).func_181675_d();
    }
}
