// Stand-in for Minecraft's ProjectileUtil: the first block or entity on an entity's next move.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
    private ProjectileUtil() {
    }

    public static HitResult m_278158_(Entity projectile, Predicate<Entity> filter) {
        Vec3 from = projectile.m_20182_();
        Vec3 motion = projectile.m_20184_();
        Vec3 to = from.m_82549_(motion);
        HitResult blockHit = projectile.m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, projectile));
        double reach = blockHit.m_6662_() == HitResult.Type.MISS ? motion.m_82553_() : blockHit.m_82450_().m_82554_(from);
        Entity nearest = null;
        double best = Double.MAX_VALUE;
        for (Entity entity : projectile.m_9236_().m_6249_(projectile, projectile.m_20191_().m_82369_(motion).m_82400_(1.0), filter)) {
            AABB box = entity.m_20191_().m_82400_(0.3);
            // Only 11 sampled points along the move are tested, so a box shorter than a tenth of
            // the move can be skipped; Minecraft clips the ray exactly against each inflated box.
            for (int i = 0; i <= 10; i++) {
                Vec3 point = from.m_82549_(motion.m_82490_(i / 10.0));
                double distance = point.m_82554_(from);
                if (box.m_82390_(point) && distance <= reach && distance < best) {
                    best = distance;
                    nearest = entity;
                }
            }
        }
        return nearest != null ? new EntityHitResult(nearest) : blockHit;
    }
}
