/*
 * With the three Spartan mods present, the test checks the gilded dragon-bone weapons end to end.
 * That covers the registration count, the glow, the tooltip lines, one melee strike on a fire
 * dragon with its damage, knockback and cooldown, the trait order of the shared material, and the
 * tooltip handler leaving an empty line list alone. One game and the dagger are set up once in
 * @BeforeAll and shared by all three tests.
 */
package com.github.alexthe666.iceandfire.compat.spartan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.alexthe666.iceandfire.entity.EntityFireDragon;
import com.github.alexthe666.iceandfire.entity.IafEntityRegistry;
import com.github.alexthe666.iceandfire.item.IafItemRegistry;
import com.oblivioussp.spartanweaponry.api.trait.WeaponTrait;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.loading.ForgeLoader;
import net.minecraftforge.fml.loading.Game;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Runs in its own JVM, started with the three Spartan mods (see the pom). */
class GildedSpartanWeaponsWithOtherModsTest {
    /**
     * Shared across tests, so the order in which JUnit runs the tests can affect what the level
     * contains.
     */
    private static Game game;
    /**
     * Looked up by registry path from the gilded weapon map, so it is only non-null when Spartan
     * compat registered the weapons.
     */
    private static Item dagger;

    /**
     * Runs before any test; the dagger lookup needs the registries that ForgeLoader.start() fills.
     */
    @BeforeAll
    static void start() {
        game = ForgeLoader.start();
        dagger = GildedSpartanWeapons.WEAPONS.get("dagger_gilded_dragon_bone").get();
    }

    @Test
    void gildedWeaponsRegisterGlowShowTheLegendaryLineAndStrikeArcane() {
        assertTrue(SpartanCompat.isEnabled());
        // Five gilded weapons are expected, one map entry per weapon kind.
        assertEquals(5, SpartanCompat.GILDED_WEAPONS.size());
        ItemStack stack = new ItemStack(dagger);
        Item bone = IafItemRegistry.DRAGON_BONE.get();
        assertTrue(dagger.m_5812_(stack));
        // The plain dragon bone is the control case: it must not glow, so the glow belongs to the
        // gilded weapon and not to the material item.
        assertFalse(bone.m_5812_(new ItemStack(bone)));
        // The expected string holds the item's name line followed by the legendary description
        // line, styled GOLD.
        assertEquals("[item.iceandfire.dagger_gilded_dragon_bone[], item.iceandfire.legendary_weapon.desc[GOLD]]", stack.m_41651_(game.player, TooltipFlag.f_256752_).toString());

        EntityFireDragon dragon = IafEntityRegistry.FIRE_DRAGON.get().m_20615_(game.level);
        // The dragon is placed a few blocks from the spawn area so the player's attack reaches it.
        dragon.m_6034_(3.5, 64, 0.5);
        game.level.m_7967_(dragon);
        // Health is read after the dragon joins the level, giving the baseline for the damage sum
        // below.
        float health = dragon.m_21223_();
        game.player.m_8061_(EquipmentSlot.MAINHAND, stack);
        game.player.m_5706_(dragon);
        // the hit, the arcane burst (4) and the dragon bonus (9.5); pushed away from the player by the trait (1) and the burst (0.6)
        assertEquals(health - game.player.m_21133_(Attributes.f_22281_) - 4 - 9.5, dragon.m_21223_(), 1e-4);
        // Only the x component of the dragon's motion is checked; it has to equal the combined
        // push from the trait and the burst.
        assertEquals(1.1, dragon.m_20184_().f_82479_, 1e-6);
        // The strike puts the dagger item on the player's cooldown list.
        assertTrue(game.player.m_36335_().m_41519_(dagger));
    }

    @Test
    void materialCarriesBothDragonBonusesThenArcane() {
        // Order matters: the ice bonus, then the fire bonus, then arcane, matching the list the
        // material returns.
        assertEquals(List.of("ice_dragon_damage_bonus_1", "fire_dragon_damage_bonus_1", "arcane"), GildedSpartanWeapons.GILDED_DRAGON_BONE.getTraits().stream().map(WeaponTrait::getType).toList());
    }

    @Test
    void legendaryLineWaitsForANameLine() {
        List<Component> lines = new ArrayList<>();
        // The event is posted with an empty list, so there is no name line for the legendary line
        // to follow, and the handler must add nothing.
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(new ItemStack(dagger), game.player, lines, TooltipFlag.f_256752_));
        assertTrue(lines.isEmpty());
    }
}
