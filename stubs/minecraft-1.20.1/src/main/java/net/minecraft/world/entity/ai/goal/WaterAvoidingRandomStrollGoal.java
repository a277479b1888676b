// Stand-in for Minecraft's WaterAvoidingRandomStrollGoal: now and then walks to a random dry spot.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;

public class WaterAvoidingRandomStrollGoal extends Goal {
    private final PathfinderMob mob;
    private final double speed;
    private BlockPos wanted;

    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (mob.m_217043_().m_188503_(120) != 0) { return false; }
        var random = mob.m_217043_();
        BlockPos pos = mob.m_20183_().m_7918_(random.m_188503_(21) - 10, 0, random.m_188503_(21) - 10);
        wanted = new BlockPos(pos.m_123341_(), mob.m_9236_().m_6924_(net.minecraft.world.level.levelgen.Heightmap.Types.MOTION_BLOCKING, pos.m_123341_(), pos.m_123343_()), pos.m_123343_());
        // A spot with fluid simply fails here; Minecraft's goal searches for land instead, up to
        // 15 blocks out when the mob is in water.
        return mob.m_9236_().m_8055_(wanted).m_60819_().m_76178_() && mob.m_9236_().m_8055_(wanted.m_7495_()).m_60819_().m_76178_();
    }

    @Override
    public boolean m_8045_() { return !mob.m_21573_().m_26571_(); }
    @Override
    public void m_8056_() { mob.m_21573_().m_26519_(wanted.m_123341_(), wanted.m_123342_(), wanted.m_123343_(), speed); }
}
