// Stand-in for Forge's EntityMobGriefingEvent.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Event;

public class EntityMobGriefingEvent extends Event {
    private final Entity entity;

    public EntityMobGriefingEvent(Entity entity) { this.entity = entity; }
    public Entity getEntity() { return entity; }
}
