// Stand-in for Minecraft's PanicGoal: runs off when just hurt or burning.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;

public class PanicGoal extends Goal {
    protected final PathfinderMob f_25684_;
    private final double speed;

    public PanicGoal(PathfinderMob mob, double speed) {
        this.f_25684_ = mob;
        this.speed = speed;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() { return f_25684_.f_19802_ > 0 && f_25684_.m_21188_() != null || f_25684_.m_6060_(); }
    @Override
    public boolean m_8045_() { return !f_25684_.m_21573_().m_26571_(); }

    @Override
    public void m_8056_() {
        var random = f_25684_.m_217043_();
        // The game's goal picks a reachable spot, and water when burning, not a raw offset of up
        // to five blocks.
        f_25684_.m_21573_().m_26519_(f_25684_.m_20185_() + random.m_188503_(11) - 5, f_25684_.m_20186_(), f_25684_.m_20189_() + random.m_188503_(11) - 5, speed);
    }
}
