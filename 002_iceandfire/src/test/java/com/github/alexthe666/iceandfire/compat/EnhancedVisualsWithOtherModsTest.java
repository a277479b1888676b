/*
 * With Enhanced Visuals loaded, a block-breaking explosion whose source is a fire dragon is set
 * off, and the test checks that Enhanced Visuals recorded that exact explosion together with the
 * player among the entities it affects.
 */
package com.github.alexthe666.iceandfire.compat;

import static org.junit.jupiter.api.Assertions.*;

import com.github.alexthe666.iceandfire.entity.IafEntityRegistry;
import com.github.alexthe666.iceandfire.entity.explosion.BlockBreakExplosion;

import net.minecraftforge.fml.loading.ForgeLoader;
import net.minecraftforge.fml.loading.Game;

import org.junit.jupiter.api.Test;

import team.creative.enhancedvisuals.EnhancedVisuals;

/**
 * Runs in its own JVM, with the other mods loaded.
 */
class EnhancedVisualsWithOtherModsTest {

    @Test
    void dragonDigExplosionsReachEnhancedVisuals() {
        Game game = ForgeLoader.start();
        assertTrue(ModCompatList.isEVon);
        // The dragon is created for the level but never added to it; it is only the explosion's
        // source. The final argument, 2, is the explosion size passed to the constructor.
        BlockBreakExplosion explosion = new BlockBreakExplosion(game.level, IafEntityRegistry.FIRE_DRAGON.get().m_20615_(game.level), 0.5, 64.5, 3.5, 2);
        explosion.m_46061_();
        // Index 0 means this explosion must be the first one Enhanced Visuals recorded in this
        // JVM; any earlier explosion would shift it.
        assertSame(explosion, EnhancedVisuals.EVENTS.explosions.get(0).explosion());
        assertTrue(EnhancedVisuals.EVENTS.explosions.get(0).entities().contains(game.player));
    }
}
