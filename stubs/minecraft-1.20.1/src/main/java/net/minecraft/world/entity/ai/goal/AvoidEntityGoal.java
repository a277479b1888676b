// Stand-in for Minecraft's AvoidEntityGoal: moves away from a nearby entity of a kind.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    private final PathfinderMob mob;
    private final Class<T> avoidClass;
    private final float maxDist;
    private final double walkSpeed;
    private T toAvoid;

    public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDist, double walkSpeed, double sprintSpeed) {
        this.mob = mob;
        this.avoidClass = avoidClass;
        this.maxDist = maxDist;
        // sprintSpeed is ignored here; Minecraft's goal switches to it while the avoided entity is
        // within 7 blocks.
        this.walkSpeed = walkSpeed;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        toAvoid = mob.m_9236_().m_45976_(avoidClass, mob.m_20191_().m_82400_(maxDist)).stream().filter(LivingEntity::m_6084_).findFirst().orElse(null);
        return toAvoid != null;
    }

    @Override
    public boolean m_8045_() { return !mob.m_21573_().m_26571_(); }

    @Override
    public void m_8056_() {
        Vec3 away = mob.m_20182_().m_82546_(toAvoid.m_20182_()).m_82541_().m_82490_(maxDist);
        mob.m_21573_().m_26519_(mob.m_20185_() + away.f_82479_, mob.m_20186_(), mob.m_20189_() + away.f_82481_, walkSpeed);
    }
}
