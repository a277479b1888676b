// Stand-in for Mojang's PoseStack: a stack of transforms that renderers push, move, turn and pop.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() { poses.add(new Pose(new Matrix4f())); }
    public void m_85836_() { poses.addLast(new Pose(new Matrix4f(poses.getLast().pose))); }

    public void m_85849_() {
        // Popping the base pose throws here, where Mojang's just removes it.
        if (poses.size() == 1) { throw new IllegalStateException("Pose stack underflow"); }
        poses.removeLast();
    }

    public void m_85837_(double x, double y, double z) { poses.getLast().pose.translate((float) x, (float) y, (float) z); }
    public void m_85841_(float x, float y, float z) { poses.getLast().pose.scale(x, y, z); }
    public void m_252781_(Quaternionf rotation) { poses.getLast().pose.rotate(rotation); }
    public Pose m_85850_() { return poses.getLast(); }

    /**
     * Lacks the normal matrix that Mojang's Pose carries.
     */
    public static final class Pose {
        final Matrix4f pose;

        Pose(Matrix4f pose) { this.pose = pose; }
        public Matrix4f m_252922_() { return pose; }
    }
}
