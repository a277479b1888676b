package com.github.alexthe666.iceandfire.api;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * Lightning that jumps from a struck entity to the nearest others around it.
 */
public final class ChainLightningUtils {
    private static final float DEFAULT_DAMAGE = 5.0F;
    private static final int HOPS = 3;
    private static final double HOP_RANGE = 8.0D;

    private ChainLightningUtils() {
    }

    /**
     * A damage of zero or less uses the default. The first target is only struck when damageTarget is set;
     * the attacker and its allies are never struck.
     */
    public static void createChainLightning(Level level, LivingEntity target, LivingEntity attacker, float damage, boolean damageTarget) {
        if (level.f_46443_) {
            return;
        }
        float amount = damage > 0 ? damage : DEFAULT_DAMAGE;
        List<LivingEntity> struck = new ArrayList<>(List.of(target));
        if (damageTarget) {
            target.m_6469_(level.m_269111_().m_269548_(), amount);
        }
        LivingEntity current = target;
        for (int hop = 0; hop < HOPS; hop++) {
            LivingEntity from = current;
            LivingEntity next = level.m_6443_(LivingEntity.class, from.m_20191_().m_82400_(HOP_RANGE),
                    e -> e != attacker && e.m_6084_() && e.m_6097_() && !struck.contains(e) && !e.m_7307_(attacker) && !attacker.m_7307_(e))
                .stream().min(Comparator.comparingDouble(from::m_20280_)).orElse(null);
            if (next == null) {
                break;
            }
            if (level instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(ParticleTypes.f_175830_, (from.m_20185_() + next.m_20185_()) / 2, (from.m_20227_(0.5) + next.m_20227_(0.5)) / 2, (from.m_20189_() + next.m_20189_()) / 2, 10, 0.3, 0.3, 0.3, 0.1);
            }
            next.m_6469_(level.m_269111_().m_269548_(), amount);
            struck.add(next);
            current = next;
        }
    }
}
