// Stand-in for Forge's ForgeEventFactory.
package net.minecraftforge.event;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public final class ForgeEventFactory {
    private ForgeEventFactory() {
    }

    /** Whether the entity may grief: the level's mobGriefing rule (no mod here answers the event instead). */
    public static boolean getMobGriefingEvent(Level level, Entity entity) { return level.mobGriefing; }
}
