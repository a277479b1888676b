/*
 * Passes an explosion and the entities it affects straight to Enhanced Visuals' event handler. The
 * class has no state and cannot be instantiated.
 */
package com.github.alexthe666.iceandfire.compat;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Explosion;

import team.creative.enhancedvisuals.EnhancedVisuals;

/**
 * Forwards explosions to Enhanced Visuals.
 */
public final class EnhancedVisualsCompat {

    private EnhancedVisualsCompat() {
    }

    public static void explosion(Explosion explosion, List<Entity> entities) {
        EnhancedVisuals.EVENTS.explosion(explosion, entities);
    }
}
