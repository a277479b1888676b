package com.github.alexthe666.iceandfire.client.particle;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.util.math.Vec3d;

/**
 * One lightning bolt between two points: its look, thickness, segment count and how many ticks it lasts.
 */
public class LightningBoltData {
    final BoltRenderInfo info;
    final Vec3d start;
    final Vec3d end;
    final int segments;
    float size = 0.1F;
    int lifespan = 20;

    public LightningBoltData(BoltRenderInfo info, Vec3d start, Vec3d end, int segments) {
        this.info = info;
        this.start = start;
        this.end = end;
        this.segments = Math.max(1, segments);
    }

    public LightningBoltData size(float size) {
        this.size = size;
        return this;
    }

    public LightningBoltData lifespan(int lifespan) {
        this.lifespan = lifespan;
        return this;
    }

    /**
     * Every bolt shows at once, which is all NO_DELAY asks for.
     */
    public LightningBoltData spawn(SpawnFunction spawnFunction) {
        return this;
    }

    /**
     * The joints of the bolt: both ends fixed, each inner joint pushed aside by up to half a segment length.
     */
    List<Vec3d> joints(Random random) {
        List<Vec3d> joints = new ArrayList<>();
        double segmentLength = Math.sqrt(start.func_72436_e(end)) / segments;
        for (int i = 0; i <= segments; i++) {
            double t = i / (double) segments;
            Vec3d joint = start.func_178787_e(new Vec3d(end.field_72450_a - start.field_72450_a, end.field_72448_b - start.field_72448_b, end.field_72449_c - start.field_72449_c).func_186678_a(t));
            if (i > 0 && i < segments) {
                joint = joint.func_72441_c((random.nextDouble() - 0.5D) * segmentLength, (random.nextDouble() - 0.5D) * segmentLength, (random.nextDouble() - 0.5D) * segmentLength);
            }
            joints.add(joint);
        }
        return joints;
    }

    /**
     * Colour of a bolt.
     */
    public static class BoltRenderInfo {
        public static final BoltRenderInfo ELECTRICITY = new BoltRenderInfo(0.45F, 0.45F, 0.5F, 0.8F);
        final float red;
        final float green;
        final float blue;
        final float alpha;

        public BoltRenderInfo(float red, float green, float blue, float alpha) {
            this.red = red;
            this.green = green;
            this.blue = blue;
            this.alpha = alpha;
        }
    }

    /**
     * When a bolt shows after it is spawned; NO_DELAY shows it at once.
     */
    public enum SpawnFunction {
        NO_DELAY
    }
}
