/*
 * Keeps per-entity data, now just a freeze state, in a weak map keyed by entity. An entry is
 * created the first time getCapability's optional is resolved. On each living tick, an entity that
 * has data counts its freeze down and thaws on time or fire; the tick is cancelled while the
 * entity stays frozen.
 */
package com.github.alexthe666.iceandfire.entity.props;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * The data the mod keeps on living entities, such as being frozen in ice.
 */
public final class EntityDataProvider {
    /**
     * Weak keys let an entry go once nothing else holds its entity.
     */
    private static final Map<LivingEntity, EntityData> DATA = new WeakHashMap<>();

    private EntityDataProvider() {
    }

    public static LazyOptional<EntityData> getCapability(LivingEntity entity) {
        // Nothing is created until the optional is resolved; after that, the same EntityData is
        // reused for that entity.
        return LazyOptional.of(() -> DATA.computeIfAbsent(entity, e -> new EntityData()));
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        EntityData data = DATA.get(event.getEntity());
        if (data != null) {
            data.frozenData.tickFrozen(event.getEntity());
            // This is set after tickFrozen, so the thawing tick runs normally. For example,
            // setFrozen(e, 3) cancels two ticks (counter 2, then 1), and the third brings the
            // counter to 0 and runs; a duration of 1 or less cancels none.
            event.setCanceled(data.frozenData.isFrozen);
        }
    }

    public static class EntityData {
        public final FrozenData frozenData = new FrozenData();
    }

    public static class FrozenData {
        public int frozenTicks;
        public boolean isFrozen;

        public void setFrozen(LivingEntity target, int duration) {
            frozenTicks = duration;
            isFrozen = true;
            target.m_20334_(0.0D, 0.0D, 0.0D);
        }

        /**
         * A frozen entity cannot move on its own; fire or time thaws it.
         */
        void tickFrozen(LivingEntity entity) {
            if (!isFrozen) {
                return;
            }
            if (--frozenTicks <= 0 || entity.m_6060_()) {
                isFrozen = false;
                frozenTicks = 0;
            } else {
                // Sideways motion is zeroed and only a non-positive middle component is kept, so a
                // frozen entity can fall but not rise.
                entity.m_20334_(0.0D, Math.min(entity.m_20184_().f_82480_, 0.0D), 0.0D);
            }
        }
    }
}
