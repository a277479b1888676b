// Stand-in for Minecraft's ItemCooldowns: per-item cooldowns counted in player ticks.
package net.minecraft.world.item;

import java.util.IdentityHashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> endTicks = new IdentityHashMap<>();
    private int tickCount;

    public boolean m_41519_(Item item) { return endTicks.getOrDefault(item, 0) > tickCount; }
    /**
     * Lacks the game's cooldown fraction and start and end notifications.
     */
    public void m_41524_(Item item, int ticks) { endTicks.put(item, tickCount + ticks); }

    public void m_41518_() {
        tickCount++;
        endTicks.values().removeIf(end -> end <= tickCount);
    }
}
