// Stand-in for Minecraft's MoveTowardsRestrictionGoal: walks a mob back inside its restriction.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;

public class MoveTowardsRestrictionGoal extends Goal {
    private final PathfinderMob mob;
    private final double speed;

    public MoveTowardsRestrictionGoal(PathfinderMob mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() { return !mob.m_21444_(); }
    @Override
    public boolean m_8045_() { return !mob.m_21573_().m_26571_(); }

    @Override
    public void m_8056_() {
        var center = mob.m_21534_();
        mob.m_21573_().m_26519_(center.m_123341_(), center.m_123342_(), center.m_123343_(), speed);
    }
}
