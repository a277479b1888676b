/*
 * Holds a dragon's state and behaviour: the age in ticks drives its stage, render size and base
 * attributes, while flags for flying, hovering, sleeping and breathing drive movement and attacks.
 * Its public counters and targets are shared with DragonServerTickManager, which m_8119_ runs on
 * the server after advancing the animation clock. switchNavigator swaps navigation and move
 * control between ground and flight kinds, and FlightMoveControl steers toward airTarget. Saving
 * and loading use the same tag keys, and loading recomputes attributes from the restored age.
 */
package com.github.alexthe666.iceandfire.entity;

import com.github.alexthe666.iceandfire.entity.util.IDeadMob;
import com.github.alexthe666.iceandfire.pathfinding.DragonFlyingPathNavigation;

import java.util.Comparator;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A dragon: it ages through five stages, sleeps, flies and hovers, tackles, breathes at its target and gets hungry.
 * Its server tick is run by {@link DragonServerTickManager}.
 */
public abstract class EntityDragonBase extends TamableAnimal implements IDeadMob {
    public static final Animation NO_ANIMATION = new Animation("none", 0);
    public static final Animation ANIMATION_TAILWHACK = new Animation("tailwhack", 40);
    public static final Animation ANIMATION_ROAR = new Animation("roar", 40);
    private static final int TICKS_PER_DAY = 24000;
    private static final int FLIGHT_CHANCE_PER_TICK = 5000;
    private static final int MAX_FLY_TICKS = 6000;
    private static final double MAX_FLIGHT_HEIGHT = 256.0D;
    private static final int BREATH_PROOF_TICKS = 100;

    public int caffeineTicks;
    public int blockBreakCounter;
    public int ticksStill;
    public int tacklingTicks;
    public boolean attackDecision = true;
    public int navigatorType;
    public BlockPos airTarget;
    public Vec3 airTargetSway = Vec3.f_82478_;
    public int flyTicks;
    public int hoverTicks;
    public int flyHovering;
    public int fireTicks;
    public int fireStopTicks;
    public BlockPos burningTarget;
    public boolean hasHomePosition;
    public HomePosition homePos;
    public float dragonPitch;
    private final DragonServerTickManager serverTickManager = new DragonServerTickManager(this);
    private boolean flying;
    private boolean hovering;
    private boolean sleeping;
    private boolean tackling;
    private boolean breathingFire;
    private boolean modelDead;
    private boolean agingDisabled;
    private int ageInTicks;
    private int hunger = 50;
    private int command;
    private Animation animation = NO_ANIMATION;
    private int animationTick;
    private LivingEntity breathTarget;
    private float breathTargetHealth;
    private int breathProofTicks;

    protected EntityDragonBase(EntityType<? extends EntityDragonBase> type, Level level) {
        super(type, level);
        // Ground navigation is set first; updateAttributes then works from age 0, giving 20, 1 and
        // 0.25, before m_21153_ is given m_21233_().
        switchNavigator(0);
        updateAttributes();
        m_21153_(m_21233_());
    }

    /**
     * Defaults for the entity type; f_22276_, f_22279_ and f_22281_ are replaced by
     * updateAttributes in the constructor, so only f_22280_ and f_22277_ keep these values.
     */
    public static AttributeSupplier.Builder bakeAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 20.0D).m_22268_(Attributes.f_22279_, 0.3D).m_22268_(Attributes.f_22280_, 0.6D)
            .m_22268_(Attributes.f_22281_, 1.0D).m_22268_(Attributes.f_22277_, 64.0D);
    }

    public abstract DragonType getDragonType();

    // Age, stage and size

    public int getAgeInTicks() {
        return ageInTicks;
    }

    public void setAgeInTicks(int ageInTicks) {
        this.ageInTicks = ageInTicks;
    }

    public int getAgeInDays() {
        // Integer division: 23999 ticks is day 0 and 24000 is day 1.
        return ageInTicks / TICKS_PER_DAY;
    }

    /**
     * Stage 1 to 5, one stage per 25 days of age.
     */
    public int getDragonStage() {
        // Days 0 to 24 are stage 1 and 25 to 49 stage 2; day 100 reaches 5, and the clamp keeps
        // every later day there.
        return Mth.m_14045_(getAgeInDays() / 25 + 1, 1, 5);
    }

    public boolean isAgingDisabled() {
        return agingDisabled;
    }

    public float getRenderSize() {
        // Linear up to day 125: day 0 gives 0.5, and day 125 or later gives 0.5 + 125 * 0.16 =
        // 20.5.
        return 0.5F + Math.min(getAgeInDays(), 125) * 0.16F;
    }

    @Override
    public float m_6134_() {
        return getRenderSize() / 3.0F;
    }

    /**
     * Health, attack and speed follow the age, up to 125 days.
     */
    public void updateAttributes() {
        // grown runs from 0 to 1; at day 50 it is 0.4, giving 172, 13 (12.6 rounded) and 0.31.
        double grown = Math.min(getAgeInDays(), 125) / 125.0D;
        setBaseValue(Attributes.f_22276_, Math.round(20.0D + 380.0D * grown));
        setBaseValue(Attributes.f_22281_, Math.round(1.0D + 29.0D * grown));
        setBaseValue(Attributes.f_22279_, 0.25D + 0.15D * grown);
    }

    private void setBaseValue(Attribute attribute, double value) {
        AttributeInstance instance = m_21051_(attribute);
        // An attribute the entity lacks is skipped, not an error.
        if (instance != null) {
            instance.m_22100_(value);
        }
    }

    public void growDragon(int ageInDays) {
        // Adds ageInDays * 24000 ticks and recomputes attributes at once, so a new stage's values
        // apply without waiting for a tick.
        setAgeInTicks(getAgeInTicks() + ageInDays * TICKS_PER_DAY);
        updateAttributes();
    }

    // State

    public boolean isFlying() {
        return flying;
    }

    public void setFlying(boolean flying) {
        this.flying = flying;
        // Both setters pass flying OR hovering, so clearing one flag leaves m_20242_ true while
        // the other still holds.
        m_20242_(this.flying || this.hovering);
    }

    public boolean isHovering() {
        return hovering;
    }

    public void setHovering(boolean hovering) {
        this.hovering = hovering;
        m_20242_(this.flying || this.hovering);
    }

    public boolean isTackling() {
        return tackling;
    }

    public void setTackling(boolean tackling) {
        this.tackling = tackling;
    }

    public boolean isBreathingFire() {
        return breathingFire;
    }

    public void setBreathingFire(boolean breathingFire) {
        this.breathingFire = breathingFire;
    }

    public boolean isModelDead() {
        return modelDead;
    }

    @Override
    public boolean isMobDead() {
        return isModelDead();
    }

    @Override
    public boolean m_5803_() {
        return sleeping;
    }

    /**
     * A dragon's sitting pose is its sleep.
     */
    @Override
    public void m_21837_(boolean sleeping) {
        super.m_21837_(sleeping);
        this.sleeping = sleeping;
    }

    public int getCommand() {
        return command;
    }

    public void setCaffeineTicks(int caffeineTicks) {
        this.caffeineTicks = caffeineTicks;
    }

    public boolean isCaffeinated() {
        return caffeineTicks > 0;
    }

    public boolean isTimeToWake() {
        return m_9236_().m_46461_() || getCommand() == 2;
    }

    public int getHunger() {
        return hunger;
    }

    public void setHunger(int hunger) {
        // Clamped: 150 stores 100 and -5 stores 0.
        this.hunger = Mth.m_14045_(hunger, 0, 100);
    }

    public SoundEvent getBabyFireSound() {
        return SoundEvents.f_11874_;
    }

    public Animation getAnimation() {
        return animation;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
        // Resetting the tick means setting the same animation again replays it from its start.
        this.animationTick = 0;
    }

    public int getAnimationTick() {
        return animationTick;
    }

    public record Animation(String name, int duration) {
    }

    // Riders

    @Override
    public LivingEntity m_6688_() {
        // Only the first passenger counts; if it is not living the result is null, even when a
        // later passenger is.
        return m_20197_().isEmpty() ? null : m_20197_().get(0) instanceof LivingEntity rider ? rider : null;
    }

    public Player getRidingPlayer() {
        return m_6688_() instanceof Player player ? player : null;
    }

    /**
     * Drops a dead rider, otherwise carries the rider on its back, facing its way.
     */
    public void updateRider() {
        LivingEntity rider = m_6688_();
        if (rider == null) {
            return;
        }
        // A dead rider is dismounted before any positioning.
        if (!rider.m_6084_()) {
            rider.m_8127_();
        } else {
            // The dragon takes the rider's m_146908_ value, then the rider is placed 0.8 times
            // m_20206_ above the dragon's position.
            m_146922_(rider.m_146908_());
            rider.m_6034_(m_20185_(), m_20186_() + m_20206_() * 0.8D, m_20189_());
        }
    }

    public void updatePitch(double verticalDelta) {
        // Ten per unit of delta, clamped: a delta of 3 gives 30, a delta of 8 gives 80, clamped to
        // 60.
        dragonPitch = (float) Mth.m_14008_(verticalDelta * 10.0D, -60.0D, 60.0D);
    }

    // Targets and attacks

    public boolean canMove() {
        // Attacks, flight triggering and isStuck all depend on this; any one of the four
        // conditions stops the dragon.
        return !m_21827_() && !m_5803_() && !isModelDead() && !m_20159_();
    }

    public void randomizeAttacks() {
        // m_8024_ reads true as melee and false as breath.
        attackDecision = m_217043_().m_188499_();
    }

    /**
     * A wild dragon that is awake and has no target takes the nearest player in its reach.
     */
    public void updateCheckPlayer() {
        if (m_5448_() != null || m_5803_() || isModelDead()) {
            return;
        }
        // Reach grows with size: 8.5 at day 0, 28.5 from day 125; of the living players not
        // passing m_7500_, the nearest by m_20270_ becomes the target.
        double reach = getRenderSize() + 8.0D;
        m_9236_().m_6907_().stream().filter(p -> p.m_6084_() && !p.m_7500_() && p.m_20270_(this) < reach).min(Comparator.comparingDouble(p -> p.m_20270_(this))).ifPresent(this::m_6710_);
    }

    public boolean isDirectPathBetweenPoints(Vec3 from, Vec3 to) {
        // Only block colliders stop the ray; fluids are ignored.
        return m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).m_6662_() == HitResult.Type.MISS;
    }

    public boolean hasClearLineTo(Entity target) {
        return isDirectPathBetweenPoints(m_146892_(), target.m_146892_());
    }

    /**
     * Counts the breathing ticks in which the target loses no health.
     */
    public void trackBreathProofTarget(LivingEntity target) {
        // A new target restarts the count; for the same target, each breathing call adds one
        // unless its health fell since the last call, which resets to 0.
        if (target != breathTarget) {
            breathTarget = target;
            breathProofTicks = 0;
        } else if (isBreathingFire()) {
            breathProofTicks = target.m_21223_() < breathTargetHealth ? 0 : breathProofTicks + 1;
        }
        // Health is recorded on every call, breathing or not, so the next comparison uses the
        // latest value.
        breathTargetHealth = target.m_21223_();
    }

    public boolean hasGivenUpOnBreath(LivingEntity target) {
        // A target that loses no health over 100 straight breathing calls counts as given up on;
        // switching targets clears this.
        return target == breathTarget && breathProofTicks >= BREATH_PROOF_TICKS;
    }

    public boolean isTryingBreathOn(LivingEntity target) {
        return isBreathingFire() && target == m_5448_();
    }

    /**
     * Keeps breathing at the block it was told to burn while that block is there and in reach.
     */
    public void updateBurnTarget() {
        if (burningTarget == null) {
            return;
        }
        // Dropped while sleeping or dead, once the block is gone, or beyond 32 * 32 = 1024 in
        // squared distance; breath then stops too.
        if (m_5803_() || isModelDead() || m_9236_().m_46859_(burningTarget) || burningTarget.m_123331_(m_20183_()) > 32 * 32) {
            burningTarget = null;
            setBreathingFire(false);
        } else {
            // Looks at the block's centre, 0.5 in on each axis.
            m_21563_().m_24946_(burningTarget.m_123341_() + 0.5D, burningTarget.m_123342_() + 0.5D, burningTarget.m_123343_() + 0.5D);
            setBreathingFire(true);
        }
    }

    public void spawnGroundEffects() {
        if (m_9236_() instanceof ServerLevel level) {
            // Particle count scales with stage, from 4 to 20, spread by half of m_20205_ on x and
            // z.
            level.m_8767_(ParticleTypes.f_123812_, m_20185_(), m_20186_(), m_20189_(), getDragonStage() * 4, m_20205_() * 0.5D, 0.1D, m_20205_() * 0.5D, 0.1D);
        }
    }

    public void roar() {
        setAnimation(ANIMATION_ROAR);
        m_5496_(SoundEvents.f_11893_, 2.0F, 1.0F);
    }

    /**
     * On the ground, wanting to move, yet in the same block for six seconds.
     */
    public boolean isStuck() {
        // 120 ticks is six seconds at 20 ticks a second; m_26571_ must also be false on the
        // navigation.
        return !isFlying() && !isHovering() && canMove() && ticksStill > 120 && !m_21573_().m_26571_();
    }

    // Flight

    public boolean useFlyingPathFinder() {
        return isFlying();
    }

    /**
     * 0: walking, 1: flying on its own, 2: flying under a rider.
     */
    public void switchNavigator(int navigatorType) {
        this.navigatorType = navigatorType;
        // Type 0 gets ground navigation with a plain MoveControl; 1 gets
        // DragonFlyingPathNavigation and any other value FlyingPathNavigation, both with
        // FlightMoveControl. Each call builds new objects, so the current path is dropped.
        if (navigatorType == 0) {
            this.f_21344_ = new GroundPathNavigation(this, m_9236_());
            this.f_21342_ = new MoveControl(this);
        } else {
            this.f_21344_ = navigatorType == 1 ? new DragonFlyingPathNavigation(this, m_9236_()) : new FlyingPathNavigation(this, m_9236_());
            this.f_21342_ = new FlightMoveControl(this);
        }
    }

    public boolean isOverAir() {
        return m_9236_().m_46859_(m_20183_().m_7495_());
    }

    public boolean doesWantToLand() {
        // 6000 ticks is five minutes of flight; past that, or while m_21827_, FlightMoveControl
        // stops steering.
        return flyTicks > MAX_FLY_TICKS || m_21827_();
    }

    public boolean isBeyondHeight() {
        return m_20186_() > MAX_FLIGHT_HEIGHT;
    }

    public boolean isAllowedToTriggerFlight() {
        // Stage 2 means at least 25 days of age; a ridden dragon never triggers flight on its own.
        return getDragonStage() >= 2 && canMove() && m_6688_() == null;
    }

    public int getFlightChancePerTick() {
        return FLIGHT_CHANCE_PER_TICK;
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
        return null;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The counter runs only while an animation plays; when it reaches the duration, 40 for
        // roar, NO_ANIMATION is set, which resets the tick.
        if (animation != NO_ANIMATION && ++animationTick >= animation.duration()) {
            setAnimation(NO_ANIMATION);
        }
        // Server logic runs only off the client and only while m_213877_ is false, after super and
        // the animation step.
        if (!m_9236_().f_46443_ && !m_213877_()) {
            serverTickManager.updateDragonServer();
        }
    }

    /**
     * Melee when it decided so, otherwise breathes at a target it can see; breathing hurts the target every
     * ten ticks.
     */
    @Override
    protected void m_8024_() {
        LivingEntity target = m_5448_();
        // A new attack starts only with a target, freedom to move and no rider; breathing already
        // under way continues below either way.
        if (target != null && canMove() && m_6688_() == null) {
            if (attackDecision) {
                // Pathing toward the target happens only on the ground.
                if (!isFlying() && !isHovering()) {
                    m_21573_().m_26519_(target.m_20185_(), target.m_20186_(), target.m_20189_(), 1.0D);
                }
                // Melee is tried only when f_19797_ is a multiple of 20 and the target's box meets
                // the dragon's box widened by m_82400_(2.0D).
                if (f_19797_ % 20 == 0 && m_20191_().m_82400_(2.0D).m_82381_(target.m_20191_())) {
                    m_7327_(target);
                }
            } else if (!isBreathingFire() && getDragonStage() >= 2 && hasClearLineTo(target)) {
                setBreathingFire(true);
            }
        }
        if (isBreathingFire()) {
            fireTicks++;
            // Every tenth breathing tick a visible target takes damage equal to the stage, 1 to 5.
            if (target != null && fireTicks % 10 == 0 && hasClearLineTo(target)) {
                target.m_6469_(m_269291_().m_269333_(this), getDragonStage());
            }
        }
    }

    /**
     * A dead dragon stays as a body.
     */
    @Override
    protected void m_6153_() {
        // super is not called; the dragon only flags modelDead and clears both flight flags, which
        // also turns m_20242_ false.
        modelDead = true;
        setFlying(false);
        setHovering(false);
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // These keys must match those read in m_7378_.
        tag.m_128405_("AgeTicks", ageInTicks);
        tag.m_128405_("Hunger", hunger);
        tag.m_128405_("Command", command);
        tag.m_128379_("Flying", flying);
        tag.m_128379_("Hovering", hovering);
        tag.m_128379_("Sleeping", sleeping);
        tag.m_128379_("ModelDead", modelDead);
        tag.m_128379_("AgingDisabled", agingDisabled);
        tag.m_128379_("HasHomePosition", hasHomePosition);
        // HomePos is written only when set; loading restores null when the key is absent.
        if (homePos != null) {
            tag.m_128365_("HomePos", homePos.write());
        }
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        ageInTicks = tag.m_128451_("AgeTicks");
        hunger = tag.m_128451_("Hunger");
        command = tag.m_128451_("Command");
        // Flight flags go through the setters so m_20242_ matches them; sleeping is set on the
        // field directly, bypassing m_21837_.
        setFlying(tag.m_128471_("Flying"));
        setHovering(tag.m_128471_("Hovering"));
        sleeping = tag.m_128471_("Sleeping");
        modelDead = tag.m_128471_("ModelDead");
        agingDisabled = tag.m_128471_("AgingDisabled");
        hasHomePosition = tag.m_128471_("HasHomePosition");
        homePos = tag.m_128441_("HomePos") ? HomePosition.read(tag.m_128469_("HomePos")) : null;
        // Base attributes are recomputed from the loaded age after super has read its own data.
        updateAttributes();
    }

    /**
     * Flies toward the air target, shifted by the breath sway, when no rider steers; a dragon that wants to land
     * is left to its landing motion.
     */
    static class FlightMoveControl extends MoveControl {
        private final EntityDragonBase dragon;

        FlightMoveControl(EntityDragonBase dragon) {
            super(dragon);
            this.dragon = dragon;
        }

        @Override
        public void m_8126_() {
            // Returning before super.m_8126_() means this control moves nothing while the dragon
            // wants to land.
            if (dragon.doesWantToLand()) {
                return;
            }
            // With no rider, m_6849_ gets the target block's centre shifted by airTargetSway on x
            // and z only; otherwise the last wanted position is kept.
            if (dragon.airTarget != null && dragon.m_6688_() == null) {
                m_6849_(dragon.airTarget.m_123341_() + 0.5D + dragon.airTargetSway.f_82479_, dragon.airTarget.m_123342_() + 0.5D, dragon.airTarget.m_123343_() + 0.5D + dragon.airTargetSway.f_82481_, 1.0D);
            }
            super.m_8126_();
        }
    }
}
