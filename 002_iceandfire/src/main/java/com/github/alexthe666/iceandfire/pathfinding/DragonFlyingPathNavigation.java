package com.github.alexthe666.iceandfire.pathfinding;

import com.github.alexthe666.iceandfire.IafConfig;
import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.github.alexthe666.iceandfire.entity.util.DragonUtils;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

public class DragonFlyingPathNavigation extends FlyingPathNavigation {

    private final EntityDragonBase dragon;
    // Context the current dragon.airTarget was picked under.
    private boolean pickedForChase;
    // Whether the current chase pick was made for a dive.
    private boolean pickedForDive;
    private boolean dive;
    private boolean wasMelee;
    private Vec3 pickedTargetPos = Vec3.f_82478_;
    /**
     * How far the chase target may move, in blocks, from where the current pick was made before a
     * re-pick. It is squared below so it can be compared against a squared distance.
     */
    private static final double TARGET_MOVED = 4.0D;
    private int diveCheckedAt;
    /**
     * While melee continues, the dive decision is re-rolled at most once per this many ticks.
     */
    private static final int DIVE_CHECK_TICKS = 5;

    // Sway state. During a ranged chase, a dragon close to its target oscillates its air target
    // along its heading instead of hovering rigidly.
    private boolean swaying;
    private double swayAxisX;
    private double swayAxisZ;
    private int swayStartTick;
    // Far in the past so the first sway ever starts at a clean phase-0 zero crossing.
    private int swayStoppedTick = -0x40000000;
    private static final int SWAY_PERIOD = 100; // ticks for one oscillation
    // A sway that restarts within this many ticks of stopping keeps its previous start tick and axis.
    private static final int SWAY_RESUME_TICKS = 40;

    public DragonFlyingPathNavigation(EntityDragonBase dragon, Level level) {
        super(dragon, level);
        this.dragon = dragon;
    }

    @Override
    public boolean m_26536_(@Nullable Path path, double speed) {
        // Any path handed in is ignored and success is reported; flight follows dragon.airTarget
        // as set in the per-tick method below.
        return true;
    }

    @Override
    public void m_7638_() {
        MoveControl control = dragon.m_21566_();
        boolean chasing = dragon.m_5448_() != null && dragon.m_5448_().m_6084_();
        // `dive` is only meaningful for melee chase picks; clear it when not in melee so a
        // stale true can't leak into the next chase pick.
        boolean melee = chasing && dragon.attackDecision;
        if (!melee) {
            dive = false;
        } else if (!wasMelee || dragon.f_19797_ - diveCheckedAt >= DIVE_CHECK_TICKS) {
            // Re-roll the dive decision only when melee (re)starts or the last check has aged out.
            dive = DragonUtils.shouldDive(dragon);
            diveCheckedAt = dragon.f_19797_;
        }
        wasMelee = melee;
        if (dragon.airTarget == null) {
            dragon.airTarget = chasing
                ? DragonUtils.getBlockWithTarget(dragon, dive)
                : DragonUtils.getBlockInView(dragon);
            // Records how this pick was made so the staleness check below can tell whether it
            // still fits the current mode.
            rememberPick(chasing);
        }
        BlockPos target = dragon.airTarget;
        BlockPos dragonpos = dragon.m_20183_();
        // While chasing, the current pick is stale if it was not made for this chase mode
        // or the target has moved too far since.
        int dist = target.m_123333_(dragonpos);
        // The `chasing` test short-circuits first, so the target is only dereferenced when one
        // exists.
        boolean chasePickStale = chasing && (!pickedForChase
            || pickedForDive != dive
            || dragon.m_5448_().m_20182_().m_82557_(pickedTargetPos) > TARGET_MOVED * TARGET_MOVED);

        // With a home set, a dragon at or beyond the wander distance gets a non-chase pick even
        // mid-chase. The collision and zero-position checks of the other branch do not apply here.
        if (dragon.hasHomePosition && dragon.homePos != null) {
            var homePos = dragon.homePos.getPosition();
            if (homePos.m_123333_(dragonpos) >= IafConfig.dragonWanderFromHomeDistance) {
                dragon.airTarget = DragonUtils.getBlockInView(dragon);
                target = dragon.airTarget;
                // Stored as a non-chase pick, so once back in range a chasing dragon re-picks on
                // the next tick through chasePickStale.
                rememberPick(false);
                control.m_6849_(target.m_123341_(), target.m_123342_(), target.m_123343_(), control.m_24999_());
            } else if (dist <= dragon.getRenderSize() + 2 || chasePickStale) {
                dragon.airTarget = chasing
                    ? DragonUtils.getBlockWithTarget(dragon, dive)
                    : DragonUtils.getBlockInView(dragon);
                target = dragon.airTarget;
                rememberPick(chasing);
                control.m_6849_(target.m_123341_(), target.m_123342_(), target.m_123343_(), control.m_24999_());
            }
        } else if (dist <= dragon.getRenderSize() + 2 || dragon.f_19862_ || BlockPos.f_121853_.equals(target) || chasePickStale) {
            dragon.airTarget = chasing
                ? DragonUtils.getBlockWithTarget(dragon, dive)
                : DragonUtils.getBlockInView(dragon);
            target = dragon.airTarget;
            rememberPick(chasing);
            control.m_6849_(target.m_123341_(), target.m_123342_(), target.m_123343_(), control.m_24999_());
        }

        // Only a ranged chase sways; it runs after the re-pick so the sway applies to the fresh air target.
        applyBreathSway(chasing && !melee);
    }

    // Offsets airTargetSway along the dragon's heading while it is close to its target during a ranged
    // chase, so it strafes side to side instead of hovering in place.
    private void applyBreathSway(boolean rangedChase) {
        LivingEntity target = dragon.m_5448_();
        if (!IafConfig.dragonBreathSway || !rangedChase || target == null || dragon.airTarget == null) {
            stopSway();
            return;
        }
        double dx = target.m_20185_() - dragon.m_20185_();
        double dz = target.m_20189_() - dragon.m_20189_();
        // Horizontal distance only; height difference is ignored.
        double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
        // For example, width 10 gives start 5 and amplitude 5, and the sway stops beyond 14. Width
        // 20 gives start 10 and amplitude 8, stopping beyond 22.
        double start = Math.max(3.0D, dragon.m_20205_() * 0.5D); // beyond this distance no sway starts
        double amplitude = Mth.m_14008_(dragon.m_20205_() * 0.5D, 3.0D, 8.0D);

        if (!swaying) {
            // Idle: only start once the dragon has closed in.
            if (horizontalDistance > start) return;
            swaying = true;
            // A sway resumed shortly after stopping keeps its phase and axis.
            if (dragon.f_19797_ - swayStoppedTick > SWAY_RESUME_TICKS) {
                swayStartTick = dragon.f_19797_;
                // Axis = the dragon's horizontal body heading.
                float yaw = dragon.f_20883_ * 0.017453292F;
                swayAxisX = Mth.m_14089_(yaw);
                swayAxisZ = Mth.m_14031_(yaw);
            }
        } else if (horizontalDistance > start + amplitude + 4.0D) {
            // Past the start distance by the current amplitude plus a dead zone: drop out.
            stopSway();
            return;
        }
        // Starts at phase 0, so the offset grows from zero with no jump. With a period of 100,
        // tick 25 is the full amplitude and tick 50 is back at zero.
        double phase = Math.sin((dragon.f_19797_ - swayStartTick) * 2.0D * Math.PI / SWAY_PERIOD);
        // Only horizontal; Y is always 0. This is rewritten every tick the sway is active.
        dragon.airTargetSway = new Vec3(swayAxisX * amplitude * phase, 0.0D, swayAxisZ * amplitude * phase);
    }

    private void stopSway() {
        // The stop tick is recorded only on a real stop, so repeated calls while idle don't keep
        // pushing the resume window forward.
        if (swaying) swayStoppedTick = dragon.f_19797_;
        swaying = false;
        dragon.airTargetSway = Vec3.f_82478_;
    }

    private void rememberPick(boolean forChase) {
        this.pickedForChase = forChase;
        // A non-chase pick never counts as a dive pick.
        this.pickedForDive = forChase && dive;
        // Callers pass true only when chasing, so the target is non-null here.
        if (forChase) this.pickedTargetPos = dragon.m_5448_().m_20182_();
    }
}
