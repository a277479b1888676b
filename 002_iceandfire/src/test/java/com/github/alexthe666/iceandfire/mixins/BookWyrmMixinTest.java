/*
 * Checks that breeding two book wyrms in a game started by ForgeLoader adds one item entity only
 * when both wyrms are golden and the seeded roll is low. It also checks that a golden dragon egg
 * is found in the player's m_150109_().f_35974_ stacks one tick later. The helper seeds the
 * level's random source, calls m_27563_ on one wyrm with the other, and returns how many item
 * entities appeared.
 */
package com.github.alexthe666.iceandfire.mixins;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.alexthe666.iceandfire.item.IafItemRegistry;

import lykrast.defiledlands.common.entity.passive.BookWyrmEntity;

import net.minecraft.world.entity.ItemEntity;
import net.minecraftforge.fml.loading.ForgeLoader;
import net.minecraftforge.fml.loading.Game;

import org.junit.jupiter.api.Test;

class BookWyrmMixinTest {
    // The level's first roll for these seeds: 0.004997 and 0.005445
    private static final long BELOW_ONE_IN_200 = 5133;
    private static final long ABOVE_ONE_IN_200 = 5128;
    /**
     * JUnit makes a new test instance for each test method by default, so each test runs against
     * its own started Game.
     */
    private final Game game = ForgeLoader.start();

    @Test
    void twoGoldenWyrmsBredOnTheServerDropAGoldEggOnTheLevelsOneIn200Roll() {
        assertEquals(1, breed(true, true, BELOW_ONE_IN_200));
        assertEquals(0, breed(true, true, ABOVE_ONE_IN_200));
        game.tick(1);
        assertTrue(game.player.m_150109_().f_35974_.stream().anyMatch(s -> s.m_41720_() == IafItemRegistry.DRAGONEGG_GOLD.get()));
    }

    @Test
    void eggNeedsBothParentsGolden() {
        // The low seed alone yields nothing when either parent is not golden.
        assertEquals(0, breed(true, false, BELOW_ONE_IN_200));
        assertEquals(0, breed(false, true, BELOW_ONE_IN_200));
    }

    /** Breeds two wyrms at the player and returns how many items dropped. */
    private long breed(boolean golden, boolean partnerGolden, long seed) {
        BookWyrmEntity wyrm = wyrm(golden);
        BookWyrmEntity partner = wyrm(partnerGolden);
        game.level.f_46441_.m_188584_(seed);
        // Counted just before breeding, so items left by an earlier call in the same test, as in
        // the first test, are not included.
        long items = game.level.getAllEntities().stream().filter(ItemEntity.class::isInstance).count();
        wyrm.m_27563_(game.level, partner);
        return game.level.getAllEntities().stream().filter(ItemEntity.class::isInstance).count() - items;
    }

    private BookWyrmEntity wyrm(boolean golden) {
        BookWyrmEntity wyrm = BookWyrmEntity.TYPE.m_20615_(game.level);
        wyrm.m_6034_(0.5, 64, 0.5);
        wyrm.setGolden(golden);
        return wyrm;
    }
}
