package com.github.alexthe666.iceandfire.api.event;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;

import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

/**
 * Posted before a dragon's attack damages the world at a point; cancelling it stops the damage.
 */
@Cancelable
public class DragonFireDamageWorldEvent extends Event {
    public DragonFireDamageWorldEvent(EntityDragonBase dragon, double targetX, double targetY, double targetZ) {
    }
}
