/*
 * A projectile that gains a fixed push each tick along a direction set at creation and, on the
 * server, expires after 300 ticks or resolves its first hit. An entity hit damages the target when
 * the owner is an EntityDragonBase, then both hit kinds call impact. impact may run the subclass's
 * destroyArea if griefing is allowed, then onImpact, and discards the charge. Subclasses supply
 * the damage source, the amount, the area destruction and the impact effect.
 */
package com.github.alexthe666.iceandfire.entity;

import com.github.alexthe666.iceandfire.entity.util.DragonUtils;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

/**
 * A charge a dragon shoots: it speeds up along its heading and bursts on the first block or entity it meets.
 */
public abstract class EntityDragonCharge extends Projectile {
    private static final int LIFETIME = 300;
    public double xPower;
    public double yPower;
    public double zPower;

    public EntityDragonCharge(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public EntityDragonCharge(EntityType<? extends Projectile> type, Level level, double posX, double posY, double posZ, double accelX, double accelY, double accelZ) {
        this(type, level);
        this.m_7678_(posX, posY, posZ, 0.0F, 0.0F);
        setPower(accelX, accelY, accelZ);
    }

    public EntityDragonCharge(EntityType<? extends Projectile> type, Level level, EntityDragonBase shooter, double accelX, double accelY, double accelZ) {
        // Starts at the shooter's m_20188_ height and records the shooter as owner, which m_5790_
        // and impact both check.
        this(type, level, shooter.m_20185_(), shooter.m_20188_(), shooter.m_20189_(), accelX, accelY, accelZ);
        this.m_5602_(shooter);
    }

    private void setPower(double x, double y, double z) {
        // Only the direction counts: the vector is normalised and scaled to 0.1, so (3, 0, 4)
        // gives powers (0.06, 0, 0.08).
        Vec3 power = new Vec3(x, y, z).m_82541_().m_82490_(0.1D);
        xPower = power.f_82479_;
        yPower = power.f_82480_;
        zPower = power.f_82481_;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().f_46443_) {
            // Expiry is checked before hit detection, so a charge past 300 ticks is removed
            // without an impact.
            if (this.f_19797_ > LIFETIME) {
                this.m_146870_();
                return;
            }
            HitResult hit = ProjectileUtil.m_278158_(this, this::m_5603_);
            // A hit returns before the position update, so the charge does not move on that tick.
            if (hit.m_6662_() != HitResult.Type.MISS) {
                this.m_6532_(hit);
                return;
            }
        }
        Vec3 motion = this.m_20184_();
        // Runs on both sides: move by the current motion, then add the power and damp by 0.95.
        // Speed settles where v = 0.95(v + 0.1), i.e. at 1.9.
        this.m_6034_(this.m_20185_() + motion.f_82479_, this.m_20186_() + motion.f_82480_, this.m_20189_() + motion.f_82481_);
        this.m_20256_(motion.m_82520_(xPower, yPower, zPower).m_82490_(0.95D));
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        Entity target = result.m_82443_();
        // Damage needs a dragon owner; the charge still bursts at the target's block either way.
        if (this.m_19749_() instanceof EntityDragonBase dragon) {
            target.m_6469_(causeDamage(dragon), getDamage());
        }
        impact(target.m_20183_());
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        impact(result.m_82425_());
    }

    private void impact(BlockPos center) {
        if (this.m_19749_() instanceof EntityDragonBase dragon) {
            // Blocks are destroyed only when DragonUtils.canGrief and the mob griefing event both
            // allow; onImpact still needs a dragon owner, and the charge is discarded in every
            // case.
            if (DragonUtils.canGrief(dragon) && ForgeEventFactory.getMobGriefingEvent(this.m_9236_(), dragon)) {
                destroyArea(this.m_9236_(), center, dragon);
            }
            onImpact(this.m_9236_(), center, dragon);
        }
        this.m_146870_();
    }

    protected abstract void onImpact(Level world, BlockPos center, EntityDragonBase dragon);

    public abstract DamageSource causeDamage(@Nullable Entity cause);

    public abstract void destroyArea(Level world, BlockPos center, EntityDragonBase destroyer);

    public abstract float getDamage();
}
