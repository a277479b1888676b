/*
 * Runs the per-tick server logic for one EntityDragonBase: sleeping and waking, sitting, takeoff,
 * landing, hover-to-flight transitions, aerial tackles, stopping the breath attack, aging and
 * hunger. updateDragonServer is the single entry point. It reads and writes the dragon's public
 * counters and flags, such as flyTicks, hoverTicks, attackDecision, fireTicks and navigatorType,
 * in a fixed sequence, so a later step can undo an earlier one within the same tick. The two
 * private target checks feed only the takeoff decision, and each consumes a random roll when it is
 * reached.
 */
package com.github.alexthe666.iceandfire.entity;

import com.github.alexthe666.iceandfire.IafConfig;
import com.github.alexthe666.iceandfire.entity.explosion.BlockBreakExplosion;
import com.github.alexthe666.iceandfire.entity.util.DragonUtils;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

public class DragonServerTickManager {
    private final EntityDragonBase dragon;
    public DragonServerTickManager(EntityDragonBase dragon) {
        this.dragon = dragon;
    }

    /**
     * Returns true only for an untamed dragon of stage 2 or more whose live target is beyond melee
     * range, and then only on a 1 in 15 roll. The range is five times the mean of width, height
     * and width, capped at 25: a dragon 4 wide and 3 tall gets 11/3 × 5 ≈ 18.3 blocks, while a 6 ×
     * 6 one hits the cap.
     */
    private boolean targetGettingAway() {
        LivingEntity target = dragon.m_5448_();
        if (target == null || !target.m_6084_() || dragon.m_21824_() || dragon.getDragonStage() < 2) return false;

        final double averageEdge = (dragon.m_20205_() + dragon.m_20206_() + dragon.m_20205_()) / 3d;
        final double meleeRange = Math.min(averageEdge * 5, 25.0D);
        return dragon.m_20270_(target) > meleeRange && dragon.m_217043_().m_188503_(15) == 0;
    }

    private boolean targetOutOfSight() {
        LivingEntity target = dragon.m_5448_();
        if (target == null || !target.m_6084_() || dragon.m_21824_() || dragon.getDragonStage() < 2) return false;

        // Same gate as targetGettingAway, but the 1 in 15 roll comes first, so the line of sight
        // test runs only when the roll hits.
        return dragon.m_217043_().m_188503_(15) == 0 && !dragon.hasClearLineTo(target);
    }

    public void updateDragonServer() {
        dragon.updateRider();
        // The argument is previous Y minus current Y, which is positive while the dragon descends.
        dragon.updatePitch(dragon.f_19855_ - dragon.m_20186_());
        // Drops a target that DragonUtils no longer counts as alive before any later step reads
        // it.
        if (dragon.m_5448_() != null && !DragonUtils.isAlive(dragon.m_5448_())) {
            dragon.m_6710_(null);
        }
        if (dragon.caffeineTicks > 0) {
            dragon.setCaffeineTicks(dragon.caffeineTicks - 1);
        }
        // Sleep may only start when nothing else keeps the dragon busy, and even then only on a 1
        // in 250 roll per tick.
        if (IafConfig.doDragonsSleep && !dragon.isCaffeinated() && !dragon.m_20069_() && !dragon.m_5803_() && dragon.m_20096_() && !dragon.isFlying() && !dragon.isHovering()
            && dragon.m_5448_() == null && !dragon.isTimeToWake() && dragon.m_20197_().isEmpty()) {
            if (dragon.m_217043_().m_188503_(250) == 0) {
                dragon.m_21837_(true);
            }
        }
        if (dragon.m_5803_()) {
            // Because && binds tighter than ||, this wakes the dragon when it flies, hovers, is in
            // water, has a target or has passengers, or when it is time to wake and it is either
            // tamed or untamed with sky visible at its block.
            if (dragon.isFlying() || dragon.isHovering() || dragon.m_20069_() || dragon.m_9236_().m_46861_(dragon.m_20183_()) && dragon.isTimeToWake() && !dragon.m_21824_() || dragon.isTimeToWake() && dragon.m_21824_() || dragon.m_5448_() != null || !dragon.m_20197_().isEmpty()) {
                dragon.m_21837_(false);
            }
        }
        if (dragon.m_21827_() && dragon.m_6688_() != null) {
            dragon.m_21839_(false);
        }
        if (dragon.blockBreakCounter <= 0) {
            dragon.blockBreakCounter = IafConfig.dragonBreakBlockCooldown;
        }
        dragon.updateBurnTarget();
        // Keeps the sit order in step with command 1: it holds only while that command is set and
        // nobody is steering.
        if (dragon.m_21827_()) {
            if (dragon.getCommand() != 1 || dragon.m_6688_() != null) {
                dragon.m_21839_(false);
            }
        } else {
            if (dragon.getCommand() == 1 && dragon.m_6688_() == null) {
                dragon.m_21839_(true);
            }
        }
        if (dragon.m_21827_()) {
            dragon.m_21573_().m_26573_();
        }
        if (dragon.m_27593_()) {
            dragon.m_9236_().m_7605_(dragon, (byte) 18);
        }
        // Counts consecutive ticks whose previous and current block column match; a previous X of
        // 10.7 floors to 10, so a current block X of 10 with matching Z extends the streak.
        if (Mth.m_14107_(dragon.f_19854_) == dragon.m_146903_() && Mth.m_14107_(dragon.f_19856_) == dragon.m_146907_()) {
            dragon.ticksStill++;
        } else {
            dragon.ticksStill = 0;
        }
        if (dragon.m_6688_() == null) {
            if (dragon.isTackling() && !dragon.isFlying() && dragon.m_20096_()) {
                // A grounded, unridden tackle ends after 40 ticks, which also clears flight.
                dragon.tacklingTicks++;
                if (dragon.tacklingTicks == 40) {
                    dragon.tacklingTicks = 0;
                    dragon.setTackling(false);
                    dragon.setFlying(false);
                }
            }
        }
        // random roar
        if (dragon.m_217043_().m_188503_(500) == 0 && !dragon.isModelDead() && !dragon.m_5803_()) {
            dragon.roar();
        }
        //dig when stuck
        if (IafConfig.dragonDigWhenStuck && dragon.getDragonStage() >= 3 && dragon.isStuck() && dragon.m_6688_() == null) {
            if (dragon.getAnimation() != EntityDragonBase.ANIMATION_TAILWHACK) {
                dragon.setAnimation(EntityDragonBase.ANIMATION_TAILWHACK);
            }
            // The blast fires once, on animation tick 10, with size 4 × stage − 2, so 10 at stage
            // 3 and 18 at stage 5. It also needs both the dragon's own grief check and the mob
            // griefing event to allow it.
            if (dragon.getAnimationTick() == 10 && DragonUtils.canGrief(dragon) && ForgeEventFactory.getMobGriefingEvent(dragon.m_9236_(), dragon)) {
                final BlockBreakExplosion explosion = new BlockBreakExplosion(dragon.m_9236_(), dragon,
                        dragon.m_20185_(), dragon.m_20186_(), dragon.m_20189_(), 4 * dragon.getDragonStage() - 2);
                explosion.m_46061_();
                explosion.m_46075_(true);
                dragon.m_5496_(SoundEvents.f_11913_, 1.0f, 1.0f);
            }
        }

        // tackle and melee the target while airborne
        LivingEntity aerialTarget = dragon.m_5448_();
        if (dragon.m_6688_() == null && aerialTarget != null && aerialTarget.m_6084_()) {
            // The path is tested between the mid-height points of both bodies; a clear path while
            // flying with attackDecision set starts a tackle.
            if (dragon.isFlying() && dragon.attackDecision && dragon.isDirectPathBetweenPoints(dragon.m_20182_().m_82520_(0, (dragon.m_20206_() * 0.5), 0), aerialTarget.m_20182_().m_82520_(0, (aerialTarget.m_20206_() * 0.5), 0))) {
                dragon.setTackling(true);
            }
            // A tackle connects when the dragon's box grown by 2 touches the target's box, dealing
            // 3 × stage damage (12 at stage 4) and ending all flight; otherwise a flying dragon
            // within 3 makes a normal melee attack.
            if (dragon.isTackling() && dragon.m_20191_().m_82400_(2F).m_82381_(aerialTarget.m_20191_())) {
                dragon.attackDecision = true;
                aerialTarget.m_6469_(aerialTarget.m_9236_().m_269111_().m_269333_(dragon), dragon.getDragonStage() * 3);
                dragon.spawnGroundEffects();
                dragon.setTackling(false);
                dragon.setFlying(false);
                dragon.setHovering(false);
            } else if (dragon.isFlying() && dragon.m_20191_().m_82400_(3).m_82381_(aerialTarget.m_20191_())) {
                dragon.m_7327_(aerialTarget);
            }
            final double averageEdge = (dragon.m_20205_() + dragon.m_20206_() + dragon.m_20205_()) / 3d;
            final double rangedThreshold = Math.min(averageEdge * 5, 25.0D);
            dragon.trackBreathProofTarget(aerialTarget);
            // The checks run in priority order. A dragon that has given up on breath keeps
            // attackDecision on. One still trying breath while airborne drops the tackle. A stage
            // 2+ tackler farther than the threshold switches attackDecision off.
            if (dragon.hasGivenUpOnBreath(aerialTarget)) {
                dragon.attackDecision = true;
            } else if (dragon.isTryingBreathOn(aerialTarget) && (dragon.isFlying() || dragon.isHovering())) {
                dragon.attackDecision = false;
                dragon.setTackling(false);
            } else if (dragon.attackDecision && dragon.getDragonStage() > 1 && dragon.m_20270_(aerialTarget) > rangedThreshold) {
                dragon.attackDecision = false;
                dragon.setTackling(false);
            }

        }

        // A tackle with no target, or with attackDecision cleared, is abandoned and a new attack
        // choice is rolled.
        if (dragon.m_6688_() == null && dragon.isTackling() && (dragon.m_5448_() == null || !dragon.attackDecision)) {
            dragon.setTackling(false);
            dragon.randomizeAttacks();
        }
        if (dragon.m_20159_()) {
            dragon.setFlying(false);
            dragon.setHovering(false);
            dragon.m_21837_(false);
        }
        // While flying, m_21837_ is cleared every 40 ticks of the tick counter and on any tick the
        // dragon reports sleeping.
        if (dragon.isFlying() && dragon.f_19797_ % 40 == 0 || dragon.isFlying() && dragon.m_5803_()) {
            dragon.m_21837_(false);
        }
        // A dragon that cannot move also loses its target and its path.
        if (!dragon.canMove()) {
            if (dragon.m_5448_() != null) {
                dragon.m_6710_(null);
            }
            dragon.m_21573_().m_26573_();
        }
        if (!dragon.m_21824_()) {
            dragon.updateCheckPlayer();
        }
        if (dragon.isModelDead() && (dragon.isFlying() || dragon.isHovering())) {
            dragon.setFlying(false);
            dragon.setHovering(false);
        }
        if (dragon.m_6688_() == null) {
            if (dragon.isFlying() || dragon.isHovering()) {
                dragon.m_21573_().m_26573_();
            }
            // Unridden flight uses navigator 1 and ridden flight uses 2; navigatorType is compared
            // first, so switchNavigator is only called on a change.
            if ((dragon.useFlyingPathFinder() || dragon.isHovering()) && dragon.navigatorType != 1) {
                dragon.switchNavigator(1);
            }
        } else {
            //air nodes
            if ((dragon.useFlyingPathFinder() || dragon.isHovering()) && dragon.navigatorType != 2) {
                dragon.switchNavigator(2);
            }
        }
        //ground nodes
        if (dragon.m_6688_() == null && !dragon.useFlyingPathFinder() && !dragon.isHovering() && dragon.navigatorType != 0) {
            dragon.switchNavigator(0);
        }

        // Landing over solid ground scales horizontal speed by 0.8 and caps vertical speed at
        // −0.08, so an upward 0.3 becomes −0.08 while a fall of −0.5 is kept.
        if (dragon.m_6688_() == null && !dragon.isOverAir() && dragon.doesWantToLand() && (dragon.isFlying() || dragon.isHovering()) && !dragon.m_20069_()) {
            dragon.airTarget = null;
            dragon.setFlying(false);
            dragon.setHovering(false);
            dragon.flyTicks = 0;
            dragon.hoverTicks = 0;
            Vec3 motion = dragon.m_20184_();
            final double landingX = motion.f_82479_ * 0.8D;
            final double landingY = Math.min(motion.f_82480_, -0.08D);
            final double landingZ = motion.f_82481_ * 0.8D;
            dragon.m_20334_(landingX, landingY, landingZ);
        }
        // hoverTicks counts consecutive hovering ticks; a dragon that is both hovering and flying
        // with more than 40 fly ticks drops the hover flag.
        if (dragon.isHovering()) {
            if (dragon.isFlying() && dragon.flyTicks > 40) {
                dragon.setHovering(false);
                dragon.setFlying(true);
            }
            dragon.hoverTicks += 1;
        } else {
            dragon.hoverTicks = 0;
        }
        if (dragon.isHovering() && !dragon.isFlying()) {
            if (dragon.m_5803_()) {
                dragon.setHovering(false);
            }
            if (dragon.m_6688_() == null && dragon.doesWantToLand() && !dragon.m_20096_() && !dragon.m_20069_()) {
                final Vec3 motion = dragon.m_20184_();
                final double landingX = motion.f_82479_ * 0.9D;
                // Descent from a pure hover takes 0.25 off vertical speed but holds it at −0.12 or
                // lower, so 0.1 becomes −0.15 and 0.2 becomes −0.12.
                final double landingY = Math.min(motion.f_82480_ - 0.25D, -0.12D);
                final double landingZ = motion.f_82481_ * 0.9D;
                dragon.m_20334_(landingX, landingY, landingZ);
            } else {
                if ((dragon.m_6688_() == null || dragon.m_6688_() instanceof EntityDreadQueen)) {
                    if (!dragon.isBeyondHeight()) {
                        // Below the height limit, tamed dragons have vertical speed replaced by
                        // the lift (0.12 in water, else 0), so they hold altitude, while untamed
                        // ones add it; above the limit any climb is zeroed.
                        final double up = dragon.m_20069_() ? 0.12D : 0;
                        if (dragon.m_21824_()) {
                            final Vec3 motion = dragon.m_20184_();
                            dragon.m_20334_(motion.f_82479_, up, motion.f_82481_);
                        } else {
                            dragon.m_20256_(dragon.m_20184_().m_82520_(0, up, 0));
                        }
                    } else {
                        if (!dragon.m_20069_() && dragon.m_20184_().f_82480_ > 0.0D) {
                            dragon.m_20334_(dragon.m_20184_().f_82479_, 0.0D, dragon.m_20184_().f_82481_);
                        }
                    }
                }

                // After 40 ticks of pure hover the dragon switches to flight and all three
                // counters restart.
                if (dragon.hoverTicks > 40) {
                    dragon.setHovering(false);
                    dragon.setFlying(true);
                    dragon.flyHovering = 0;
                    dragon.hoverTicks = 0;
                    dragon.flyTicks = 0;
                }
            }
        }
        if (dragon.m_5803_()) {
            dragon.m_21573_().m_26573_();
        }
        if ((dragon.m_20096_() || dragon.m_20069_()) && dragon.flyTicks != 0) {
            dragon.flyTicks = 0;
        }
        // A flying, unridden dragon that wants to land stops flying. In mid-air it falls back to
        // hovering, and the descent branch above handles it on later ticks. On the ground both
        // counters reset.
        if (dragon.m_6688_() == null && dragon.isFlying() && dragon.doesWantToLand() && !dragon.m_20069_()) {
            dragon.airTarget = null;
            dragon.setFlying(false);
            dragon.setHovering(!dragon.m_20096_());
            if (dragon.m_20096_()) {
                dragon.hoverTicks = 0;
                dragon.flyTicks = 0;
            }
        }
        if (dragon.isFlying()) {
            dragon.flyTicks++;
        }
        if ((dragon.isHovering() || dragon.isFlying()) && dragon.m_5803_()) {
            dragon.setFlying(false);
            dragon.setHovering(false);
        }
        // Takeoff is only considered when flight is allowed or the dragon is below the world's
        // minimum height.
        if (!dragon.isFlying() && !dragon.isHovering() && (dragon.isAllowedToTriggerFlight() || dragon.m_20186_() < dragon.m_9236_().m_141937_())) {
            // The empty branch keeps the dragon grounded only if every test passes. Any one of
            // these triggers takeoff: the 1 in getFlightChancePerTick roll hitting, being below
            // minimum height, a target more than 5 blocks above or below (for example 8 blocks
            // up), targetGettingAway, targetOutOfSight, or water. Through short-circuiting, the
            // two target checks roll only if they are reached.
            if (dragon.m_217043_().m_188503_(dragon.getFlightChancePerTick()) != 0 && dragon.m_20186_() >= dragon.m_9236_().m_141937_() &&
                (dragon.m_5448_() == null || Math.abs(dragon.m_5448_().m_20186_() - dragon.m_20186_()) <= 5) && !targetGettingAway() && !targetOutOfSight() && !dragon.m_20069_()) {
                // do nothing
            } else {
                dragon.setHovering(true);
                dragon.m_21837_(false);
                dragon.m_21839_(false);
                dragon.flyHovering = 0;
                dragon.hoverTicks = 0;
                dragon.flyTicks = 0;
            }

        }
        if (!dragon.isAgingDisabled()) {
            dragon.setAgeInTicks(dragon.getAgeInTicks() + 1);
            // Attributes and growth update whenever age reaches a multiple of 24000 ticks, for
            // example at 24000 and 48000.
            if (dragon.getAgeInTicks() % 24000 == 0) {
                dragon.updateAttributes();
                dragon.growDragon(0);
            }
        }
        // Testing the rate above zero first keeps the modulo from dividing by zero and lets a rate
        // of 0 or less turn hunger loss off; this step never takes hunger below 0.
        if (IafConfig.dragonHungerTickRate > 0 && dragon.f_19797_ % IafConfig.dragonHungerTickRate == 0 && dragon.getHunger() > 0) {
            dragon.setHunger(dragon.getHunger() - 1);
        }
        // Dragons below stage 2 get attackDecision back on any tick it is cleared, along with a
        // new attack roll and the baby fire sound.
        if (!dragon.attackDecision && dragon.getDragonStage() < 2) {
            dragon.attackDecision = true;
            dragon.randomizeAttacks();
            dragon.m_5496_(dragon.getBabyFireSound(), 1, 1);
        }

        // stop breathing fire when asleep, dead or done
        if (dragon.isBreathingFire()) {
            if (dragon.m_5803_() || dragon.isModelDead()) {
                dragon.setBreathingFire(false);
                dragon.randomizeAttacks();
                dragon.fireTicks = 0;
            }

            // With no burn target, breath stops after more than 25 × stage fire ticks (75 at stage
            // 3), or once the owner is riding and fireStopTicks has run out. The next check counts
            // those ticks down only while the owner is a passenger.
            if (dragon.burningTarget == null && (dragon.fireTicks > dragon.getDragonStage() * 25 || dragon.m_269323_() != null && dragon.m_20197_().contains(dragon.m_269323_()) && dragon.fireStopTicks <= 0)) {
                dragon.setBreathingFire(false);
                dragon.randomizeAttacks();
                dragon.fireTicks = 0;
            }

            if (dragon.fireStopTicks > 0 && dragon.m_269323_() != null && dragon.m_20197_().contains(dragon.m_269323_())) {
                dragon.fireStopTicks--;
            }
        }

        // A flying, unridden dragon that collides horizontally while on the ground lands.
        if (dragon.isFlying() && dragon.f_19862_ && dragon.m_20096_() && dragon.m_6688_() == null) {
            dragon.setFlying(false);
            dragon.setHovering(false);
        }
    }
}
