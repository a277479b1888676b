package com.github.alexthe666.iceandfire.entity.util;

import com.github.alexthe666.iceandfire.IafConfig;
import com.github.alexthe666.iceandfire.entity.EntityDragonBase;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.levelgen.Heightmap;

public final class DragonUtils {
    private DragonUtils() {
    }

    /**
     * Alive and not lying dead.
     */
    public static boolean isAlive(LivingEntity entity) {
        return entity.m_6084_() && !(entity instanceof IDeadMob dead && dead.isMobDead());
    }

    public static boolean canGrief(EntityDragonBase dragon) {
        return IafConfig.dragonGriefing == 0 || IafConfig.dragonGriefing == 1 && !dragon.m_21824_();
    }

    /**
     * Dives only from more than four blocks above its target, on half the checks.
     */
    public static boolean shouldDive(EntityDragonBase dragon) {
        LivingEntity target = dragon.m_5448_();
        return target != null && dragon.m_20186_() - target.m_20186_() > 4.0D && dragon.m_217043_().m_188499_();
    }

    /**
     * Straight at the target for a dive, else a point around and above it.
     */
    public static BlockPos getBlockWithTarget(EntityDragonBase dragon, boolean dive) {
        BlockPos target = dragon.m_5448_().m_20183_();
        if (dive) {
            return target;
        }
        RandomSource random = dragon.m_217043_();
        int spread = (int) dragon.getRenderSize() + 4;
        return target.m_7918_(random.m_188503_(spread * 2 + 1) - spread, spread, random.m_188503_(spread * 2 + 1) - spread);
    }

    /**
     * A point ahead within sixty degrees of its heading, 10 to 30 blocks above the ground there; past its
     * wander distance from home, a point toward home instead.
     */
    public static BlockPos getBlockInView(EntityDragonBase dragon) {
        RandomSource random = dragon.m_217043_();
        BlockPos origin = dragon.m_20183_();
        float yaw = dragon.m_146908_() + random.m_188503_(121) - 60;
        if (dragon.hasHomePosition && dragon.homePos != null) {
            BlockPos home = dragon.homePos.getPosition();
            if (home.m_123333_(origin) >= IafConfig.dragonWanderFromHomeDistance) {
                yaw = (float) (Math.atan2(home.m_123343_() - origin.m_123343_(), home.m_123341_() - origin.m_123341_()) * 180.0D / Math.PI) - 90.0F;
            }
        }
        double distance = 16 + dragon.getRenderSize() + random.m_188503_(16);
        double radians = yaw * Math.PI / 180.0D;
        int x = origin.m_123341_() + (int) (-Math.sin(radians) * distance);
        int z = origin.m_123343_() + (int) (Math.cos(radians) * distance);
        int ground = dragon.m_9236_().m_6924_(Heightmap.Types.MOTION_BLOCKING, x, z);
        return new BlockPos(x, Math.min(ground + 10 + random.m_188503_(21), dragon.m_9236_().m_151558_() - 1), z);
    }
}
