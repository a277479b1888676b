// Stand-in for Minecraft's MoveTowardsRestrictionGoal: walks a mob back inside its restriction; no mob here is
// restricted to an area, so it never starts.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class MoveTowardsRestrictionGoal extends Goal {
    public MoveTowardsRestrictionGoal(PathfinderMob mob, double speed) {
    }

    @Override
    public boolean m_8036_() { return false; }
}
