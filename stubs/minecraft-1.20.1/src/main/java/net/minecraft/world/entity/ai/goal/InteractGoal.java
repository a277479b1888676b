// Stand-in for Minecraft's InteractGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class InteractGoal extends LookAtPlayerGoal {
    public InteractGoal(Mob mob, Class<? extends LivingEntity> type, float distance, float probability) {
        // probability is ignored here, unlike Minecraft; the inherited 0.02 chance applies.
        super(mob, type, distance);
        m_7021_(EnumSet.of(Flag.LOOK, Flag.MOVE));
    }
}
