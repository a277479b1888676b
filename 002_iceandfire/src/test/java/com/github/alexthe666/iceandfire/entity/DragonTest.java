/*
 * Runs dragon behaviour, dragon arrows, the arcane burst, blooded armour and the First Aid hook on
 * one shared level started once for the class. The small helpers spawn entities on the z = 0.5
 * row, and each test works in its own x range (hundreds to thousands apart), so nearby tests do
 * not interact. After each test, every entity except the game's player is removed. Static config
 * fields and the cancel flag are changed mid-test and put back, because every test sees them.
 */
package com.github.alexthe666.iceandfire.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.alexthe666.iceandfire.IafConfig;
import com.github.alexthe666.iceandfire.api.ArcaneBurstUtils;
import com.github.alexthe666.iceandfire.api.event.DragonFireDamageWorldEvent;
import com.github.alexthe666.iceandfire.compat.FirstAidCompat;
import com.github.alexthe666.iceandfire.entity.EntityDragonArrow.ArrowType;
import com.github.alexthe666.iceandfire.item.IafItemRegistry;
import com.github.alexthe666.iceandfire.item.blooded.ItemBloodedArmor;
import com.github.alexthe666.iceandfire.pathfinding.DragonFlyingPathNavigation;

import ichttt.mods.firstaid.api.damagesystem.AbstractPlayerDamageModel;
import ichttt.mods.firstaid.api.event.FirstAidLivingDamageEvent;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.loading.ForgeLoader;
import net.minecraftforge.fml.loading.Game;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class DragonTest {
    /**
     * Static, so the game starts once when the class loads and all tests share the level and
     * player.
     */
    static final Game game = ForgeLoader.start();
    static final Level level = game.level;
    /**
     * Read by the fire-damage listener on every event; tests set it to true only around the call
     * they want cancelled.
     */
    static boolean cancel;

    static {
        // Registered once in the static block so a DragonFireDamageWorldEvent is cancelled exactly
        // while cancel is true.
        MinecraftForge.EVENT_BUS.addListener((DragonFireDamageWorldEvent event) -> event.setCanceled(cancel));
    }

    static <T extends Entity> T spawn(EntityType<T> type, double x, double y) {
        var entity = type.m_20615_(level);
        // The entity is placed at (x, y, 0.5) with zero rotation, the same row the stone helper
        // blocks.
        entity.m_7678_(x, y, 0.5, 0, 0);
        level.m_7967_(entity);
        return entity;
    }

    static EntityFireDragon dragon(double x, double y, int days) {
        var dragon = spawn(IafEntityRegistry.FIRE_DRAGON.get(), x, y);
        // Dragons are grown by whole days; 0 leaves a baby.
        dragon.growDragon(days);
        return dragon;
    }

    static ZombieVillager zombie(double x) {
        return spawn(EntityType.f_20530_, x, 64);
    }

    static Player player(double x) {
        return spawn(EntityType.f_20532_, x, 64);
    }

    static void stone(int x, int y) {
        // A stone at block z 0 fills the column that entities at z 0.5 stand in, so it can roof or
        // wall them.
        level.m_7731_(new BlockPos(x, y, 0), Blocks.f_50069_.m_49966_(), 3);
    }

    @AfterEach
    void clear() {
        // The player is kept because helpers such as shoot() use game.player as the arrow owner.
        level.getAllEntities().stream().filter(e -> e != game.player).forEach(Entity::m_146870_);
    }

    @Test
    void serverTick() {
        // The day time is set before anything spawns; the sleep checks below depend on it.
        game.level.m_8615_(13000);
        EntityFireDragon baby = dragon(100.5, 64, 0), grown = dragon(200.5, 64, 30);
        grown.m_6710_(zombie(240.5));
        // Waits up to 300 ticks for the grown dragon, which has a target, to take off; afterwards
        // it must be more than 2 blocks above its spawn height of 64.
        for (int i = 0; i < 300 && !grown.isFlying(); i++) game.tick(1);
        assertTrue(grown.m_20186_() > 66);
        grown.setBreathingFire(true);
        // With fireTicks at 50, a single tick is enough to end the breath.
        grown.fireTicks = 50;
        game.tick(1);
        assertFalse(grown.isBreathingFire());
        // Waits up to 2000 ticks for the baby to fall asleep; a sleeping dragon drops a breath
        // attempt on the next tick.
        for (int i = 0; i < 2000 && !baby.m_5803_(); i++) game.tick(1);
        baby.setBreathingFire(true);
        game.tick(1);
        assertTrue(baby.m_5803_() && !baby.isBreathingFire());
        baby.m_6710_(zombie(110.5));
        baby.setAgeInTicks(23999);
        // The hunger tick rate is lowered only for these 10 ticks and put back to 3000, because
        // IafConfig is static and shared.
        IafConfig.dragonHungerTickRate = 10;
        game.tick(10);
        IafConfig.dragonHungerTickRate = 3000;
        // Having a target wakes the baby. The age of 23999 ticks combined with the 10-tick run
        // brings it to max health 23 and hunger 49.
        assertFalse(baby.m_5803_());
        assertEquals(23, baby.m_21233_());
        assertEquals(49, baby.getHunger());
    }

    @Test
    void wildDragonTargetsTheNearestPlayer() {
        // Two players, at 7 and 2 blocks from the dragon; the closer one must be chosen.
        player(1507.5);
        var near = player(1502.5);
        var dragon = dragon(1500.5, 64, 0);
        game.tick(1);
        assertSame(near, dragon.m_5448_());
    }

    @Test
    void dayWakesOpenSkyOrTamedSleepers() {
        game.level.m_8615_(1000);
        EntityFireDragon open = dragon(300.5, 64, 0), roofed = dragon(320.5, 64, 0), tamed = dragon(340.5, 64, 0);
        // A stone at y 70 roofs the second and third dragons; the open one has no roof.
        stone(320, 70);
        stone(340, 70);
        tamed.m_21828_(game.player);
        for (EntityDragonBase dragon : List.of(open, roofed, tamed)) dragon.m_21837_(true);
        game.tick(1);
        assertFalse(open.m_5803_() || tamed.m_5803_());
        // Daylight wakes the open-sky dragon, and the tamed one wakes even though it is roofed;
        // only the roofed wild dragon sleeps on.
        assertTrue(roofed.m_5803_());
    }

    @Test
    void tackleTimingLandingMotionAndNavigatorChoice() {
        EntityFireDragon tackler = dragon(400.5, 64, 0), low = dragon(500.5, 64, 0), high = dragon(520.5, 80, 0), ridden = dragon(600.5, 64, 0);
        tackler.m_6710_(zombie(430.5));
        tackler.setTackling(true);
        low.setFlying(true);
        high.setHovering(true);
        ridden.setFlying(true);
        // flyTicks past 6000 makes both airborne dragons come down on the next tick: low lands and
        // gets y velocity −0.08, while high, 16 blocks up, descends at −0.25.
        low.flyTicks = high.flyTicks = 6001;
        low.m_20334_(0, 0.2, 0);
        game.tick(1);
        assertFalse(low.isFlying());
        assertEquals(-0.08, low.m_20184_().f_82480_, 1e-9);
        assertEquals(-0.25, high.m_20184_().f_82480_, 1e-9);
        // The unridden flyer uses the mod's navigator, and mounting it switches it to the vanilla
        // flying one.
        assertSame(DragonFlyingPathNavigation.class, ridden.m_21573_().getClass());
        player(600.5).m_20329_(ridden);
        game.tick(1);
        assertSame(FlyingPathNavigation.class, ridden.m_21573_().getClass());
        ridden.setFlying(false);
        // Counting ticks: 1 + 1 + 37 = 39 ticks of tackling so far; the tick at the end of the
        // test, the 40th, ends it.
        game.tick(37);
        assertTrue(tackler.isTackling());
        // navigatorType reads 2 for the ridden dragon after it stops flying and 0 for the landed
        // one.
        assertEquals(2, ridden.navigatorType);
        assertEquals(0, low.navigatorType);
        assertFalse(high.isHovering() || high.isFlying());
        game.tick(1);
        assertFalse(tackler.isTackling());
    }

    @Test
    void flyingNavigator() {
        var dragon = dragon(700.5, 80, 30);
        dragon.setFlying(true);
        game.tick(2);
        // Without a target, the flight goal picks an air target more than 10 blocks along z and
        // above y 70.
        assertTrue(dragon.airTarget.m_123343_() > 10 && dragon.airTarget.m_123342_() > 70);
        var zombie = zombie(720.5);
        dragon.m_6710_(zombie);
        game.tick(1);
        // With a target, the air target stays within 27 of the zombie, and it follows when the
        // zombie moves 30 blocks.
        assertTrue(dragon.airTarget.m_123333_(zombie.m_20183_()) <= 27);
        zombie.m_6034_(750.5, 64, 0.5);
        game.tick(1);
        assertTrue(dragon.airTarget.m_123333_(zombie.m_20183_()) <= 27);
        dragon.hasHomePosition = true;
        dragon.homePos = new HomePosition(new BlockPos(640, 64, 0), level);
        game.tick(1);
        // Once a home position at x 640 is set, the next air target lies more than 10 blocks back
        // toward home.
        assertTrue(dragon.airTarget.m_123341_() < dragon.m_20185_() - 10);
    }

    @Test
    void swayStartsCloseInAndStops() {
        var dragon = dragon(900.5, 74, 30);
        dragon.setFlying(true);
        // attackDecision is set to false so the dragon keeps its distance, which the sway checks
        // rely on.
        dragon.attackDecision = false;
        dragon.m_6710_(zombie(900.5));
        game.tick(10);
        assertNotEquals(0, dragon.airTargetSway.m_82553_());
        dragon.m_5448_().m_6034_(930.5, 64, 0.5);
        game.tick(1);
        // Moving the target 30 blocks away clears the sway within one tick; bringing it back under
        // the dragon starts the sway again.
        assertEquals(0, dragon.airTargetSway.m_82553_());
        dragon.m_5448_().m_6034_(dragon.m_20185_(), 64, dragon.m_20189_());
        game.tick(5);
        assertNotEquals(0, dragon.airTargetSway.m_82553_());
        IafConfig.dragonBreathSway = false;
        game.tick(1);
        IafConfig.dragonBreathSway = true;
        // Turning dragonBreathSway off clears the sway on the next tick, and the option is then
        // switched back on for other tests.
        assertEquals(0, dragon.airTargetSway.m_82553_());
    }

    static void charge(EntityDragonBase dragon, Level level) {
        // A gold charge at (1000.5, 66, 0.5) moving straight down, owned by the dragon; charge()
        // runs 30 ticks and then removes it.
        var charge = new EntityDragonGoldCharge(IafEntityRegistry.GOLD_DRAGON_CHARGE.get(), level, 1000.5, 66, 0.5, 0, -1, 0);
        charge.m_5602_(dragon);
        level.m_7967_(charge);
        game.tick(30);
        charge.m_146870_();
    }

    @Test
    void goldChargeSphereClearPathRiderCancelClient() {
        var dragon = dragon(1000.5, 64, 50);
        var rider = player(1000.5);
        dragon.m_21828_(rider);
        rider.m_20329_(dragon);
        // inside is 1 block from the impact, corner is 3 blocks east, and walled is 2 blocks west
        // behind the stone placed at x 999.
        ZombieVillager inside = zombie(1001.5), corner = zombie(1003.5), walled = zombie(998.5);
        stone(999, 64);
        cancel = true;
        // The first charge runs with the fire-damage event cancelled, so inside keeps its full 20
        // health.
        charge(dragon, level);
        cancel = false;
        assertEquals(20, inside.m_21223_());
        charge(dragon, level);
        // The damage is credited to the rider, not the dragon, and takes inside below 10.
        assertSame(rider, inside.m_21188_());
        assertTrue(inside.m_21223_() < 10);
        for (LivingEntity spared : List.of(dragon, corner, walled)) assertEquals(20, spared.m_21223_());
        int shown = game.clientLevel.particles.size();
        charge(dragon, game.clientLevel);
        // On the client level the charge only adds particles: 30 * 40 = 1200 new ones.
        assertEquals(30 * 40, game.clientLevel.particles.size() - shown);
    }

    static void shoot(ArrowType type, LivingEntity target) {
        var arrow = new EntityDragonArrow(IafEntityRegistry.DRAGON_ARROW.get(), game.player, level);
        arrow.setType(type);
        // The arrow starts 1.5 blocks west of the target at half its height and moves +x at 0.5
        // per tick, so 3 ticks are enough to hit.
        arrow.m_6034_(target.m_20185_() - 1.5, target.m_20227_(0.5), 0.5);
        arrow.m_20334_(0.5, 0, 0);
        level.m_7967_(arrow);
        game.tick(3);
    }

    @Test
    void dragonArrows() {
        // struck and chained are 3 blocks apart and blasted and nearby are 2 apart; the lightning
        // and gold arrows must also hurt the neighbour.
        ZombieVillager burnt = zombie(1200.5), frozen = zombie(1220.5), struck = zombie(1240.5), chained = zombie(1243.5), blasted = zombie(1260.5), nearby = zombie(1262.5);
        var iceDragon = spawn(IafEntityRegistry.ICE_DRAGON.get(), 1280.5, 64);
        shoot(ArrowType.FIRE, burnt);
        shoot(ArrowType.FIRE, iceDragon);
        shoot(ArrowType.ICE, frozen);
        shoot(ArrowType.LIGHTNING, struck);
        shoot(ArrowType.GOLD, blasted);
        assertTrue(burnt.m_6060_());
        // A fire arrow leaves the ice dragon at 6.5 health.
        assertEquals(6.5F, iceDragon.m_21223_(), 1e-4);
        frozen.m_20334_(1, 0, 0);
        game.tick(1);
        // The frozen zombie is given x velocity 1 but keeps its x after a tick.
        assertEquals(1220.5, frozen.m_20185_(), 1e-9);
        assertTrue(chained.m_21223_() < 20 && nearby.m_21223_() < 20);

        var picker = player(1300.5);
        var arrow = new EntityDragonArrow(IafEntityRegistry.DRAGON_ARROW.get(), picker, level);
        arrow.setType(ArrowType.LIGHTNING);
        var loaded = IafEntityRegistry.DRAGON_ARROW.get().m_20615_(level);
        var tag = arrow.m_20240_(new CompoundTag());
        loaded.m_20258_(tag);
        assertSame(ArrowType.LIGHTNING, loaded.getArrowType());
        // Ordinals −1 and 5 are outside the enum and load as DEFAULT, while 4 loads as GOLD.
        for (int ordinal : new int[] {-1, 4, 5}) {
            tag.m_128405_("DragonArrowType", ordinal);
            loaded.m_20258_(tag);
            assertSame(ordinal == 4 ? ArrowType.GOLD : ArrowType.DEFAULT, loaded.getArrowType());
        }
        // The arrow drops onto its owner, the picker, whose first inventory slot must then hold
        // the lightning arrow item.
        arrow.m_6034_(1300.5, 66, 1.5);
        arrow.m_20334_(0, -0.5, 0);
        level.m_7967_(arrow);
        game.tick(10);
        assertSame(IafItemRegistry.DRAGONBONE_ARROW_LIGHTNING.get(), picker.m_150109_().f_35974_.get(0).m_41720_());
    }

    @Test
    void arcaneBurstExclusionsAndCooldown() {
        Player player = player(2100.5), bystander = player(2111.5);
        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(IafItemRegistry.SILVER_SHOVEL.get()));
        ZombieVillager target = zombie(2110.5), hostile = zombie(2112.5);
        EntityFireDragon owned = dragon(2111.5, 64, 0), dead = dragon(2112.5, 64, 0), foe = dragon(2109.5, 64, 0), ownedFoe = dragon(2108.5, 64, 0);
        owned.m_21828_(bystander);
        ownedFoe.m_21828_(bystander);
        // The dead dragon is turned into a corpse by a save and reload with ModelDead set to true;
        // it still targets the player.
        for (EntityDragonBase dragon : List.of(foe, ownedFoe, dead)) dragon.m_6710_(player);
        var tag = dead.m_20240_(new CompoundTag());
        tag.m_128379_("ModelDead", true);
        dead.m_20258_(tag);
        ArcaneBurstUtils.createArcaneBurst(level, target, player);
        // The second burst in a row is swallowed by the cooldown: every hit victim loses exactly 4
        // (20 → 16), not 8.
        ArcaneBurstUtils.createArcaneBurst(level, target, player);
        // Spared: the bystander, the dragon it owns that is not hostile, and the dead dragon. Hit:
        // the target, the hostile zombie, the wild dragon and the owned dragon that targets the
        // player.
        for (LivingEntity spared : List.of(owned, dead, bystander)) assertEquals(20, spared.m_21223_());
        for (LivingEntity hit : List.of(target, hostile, foe, ownedFoe)) assertTrue(hit.m_21223_() == 16 && hit.m_20184_().f_82479_ != 0);
    }

    static Player wearer(double x, DragonType type) {
        var wearer = player(x);
        for (var item : BuiltInRegistries.registry(Registries.f_256913_)) {
            // Each blooded armour piece of the given dragon type goes into its own equipment slot,
            // so the wearer gets the full set.
            if (item instanceof ItemBloodedArmor armor && armor.getDragonType() == type) wearer.m_8061_(armor.m_40402_(), new ItemStack(armor));
        }
        return wearer;
    }

    @Test
    void bloodedArmorAndChestCooldown() {
        Player iceWearer = wearer(2200.5, DragonType.ICE), goldWearer = wearer(2220.5, DragonType.GOLD);
        ZombieVillager first = zombie(2201.5), second = zombie(2202.5);
        first.m_7327_(iceWearer);
        // Ice armour slows the attacker and pushes it +x, away from the wearer to its west.
        assertTrue(first.m_21023_(MobEffects.f_19597_) && first.m_20184_().f_82479_ > 0);
        var dragon = dragon(2221.5, 64, 0);
        dragon.m_7327_(goldWearer);
        // Gold armour cuts the attacking dragon to 6.5 health.
        assertEquals(6.5F, dragon.m_21223_(), 1e-4);
        game.tick(11);
        // 11 ticks later the chest cooldown is still running, so the second attacker is not
        // slowed.
        second.m_7327_(iceWearer);
        assertFalse(second.m_21023_(MobEffects.f_19597_));
    }

    @Test
    void frozenDragonStaysPutUntilThawed() {
        var dragon = dragon(1400.5, 64, 0);
        dragon.m_6710_(zombie(1410.5));
        dragon.m_7327_(wearer(1399.5, DragonType.ICE));
        game.tick(20);
        // An ice-armour hit freezes the dragon for 20 ticks despite its target, and the fire call
        // below releases it within 5 ticks.
        assertEquals(1400.5, dragon.m_20185_(), 1e-9);
        dragon.m_20254_(1);
        game.tick(5);
        assertTrue(dragon.m_20185_() > 1400.5);
    }

    // init on a fresh copy of FirstAidCompat, with First Aid's classes hidden from it or not
    static Object initFirstAidCompat(boolean firstAidPresent) throws Exception {
        var name = FirstAidCompat.class.getName();
        var bytes = FirstAidCompat.class.getResourceAsStream("FirstAidCompat.class").readAllBytes();
        // The loader defines its own FirstAidCompat from the class file bytes, so static state is
        // separate from the already loaded class. It throws ClassNotFoundException for ichttt
        // classes when First Aid is meant to be absent, and delegates every other class to the
        // parent.
        var copy = Class.forName(name, false, new ClassLoader(FirstAidCompat.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException {
                if (className.startsWith("ichttt") && !firstAidPresent) throw new ClassNotFoundException(className);
                return className.equals(name) ? defineClass(name, bytes, 0, bytes.length) : super.loadClass(className, resolve);
            }
        });
        // Called by reflection because the copy is a different Class from the FirstAidCompat named
        // in this source.
        copy.getMethod("init").invoke(null);
        return copy.getMethod("isLoaded").invoke(null);
    }

    @Test
    void firstAidHook() throws Exception {
        // With First Aid hidden, init must leave isLoaded false instead of failing.
        assertEquals(false, initFirstAidCompat(false));
        initFirstAidCompat(true);
        var wearer = wearer(2400.5, DragonType.ICE);
        // The legs from the fire set replace the ice legs, so only that slot holds fire armour.
        wearer.m_8061_(EquipmentSlot.LEGS, wearer(2400.5, DragonType.FIRE).m_6844_(EquipmentSlot.LEGS));
        var zombie = zombie(2401.5);
        var before = new AbstractPlayerDamageModel();
        before.LEFT_LEG.currentHealth = 4;
        // Only the left leg differs between the before and after models (4 against its default).
        // The event therefore points at the fire leggings, and the attacker must be burned rather
        // than slowed.
        MinecraftForge.EVENT_BUS.post(new FirstAidLivingDamageEvent(wearer, new AbstractPlayerDamageModel(), before, wearer.m_269291_().m_269333_(zombie), 0));
        assertTrue(zombie.m_6060_() && !zombie.m_21023_(MobEffects.f_19597_));
    }
}
