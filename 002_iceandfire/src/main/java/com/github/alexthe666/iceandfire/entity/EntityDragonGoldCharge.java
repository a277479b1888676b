/*
 * Gold dragon charge projectile built on EntityDragonCharge. Each tick, when m_9236_().m_5776_()
 * holds, it sprays 40 particles around itself. On impact it first posts a
 * DragonFireDamageWorldEvent and stops if that is cancelled. Otherwise it damages nearby living
 * entities with a radius and damage that grow with the dragon's stage and fall off with distance.
 * It changes no blocks.
 */
package com.github.alexthe666.iceandfire.entity;

import com.github.alexthe666.iceandfire.IafConfig;
import com.github.alexthe666.iceandfire.api.event.DragonFireDamageWorldEvent;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.network.PlayMessages;

public class EntityDragonGoldCharge extends EntityDragonCharge {

    public EntityDragonGoldCharge(EntityType<? extends Projectile> type, Level worldIn) {
        super(type, worldIn);
    }

    public EntityDragonGoldCharge(PlayMessages.SpawnEntity spawnEntity, Level worldIn) {
        this(IafEntityRegistry.GOLD_DRAGON_CHARGE.get(), worldIn);
    }

    public EntityDragonGoldCharge(EntityType<? extends Projectile> type, Level worldIn, double posX, double posY, double posZ, double accelX, double accelY, double accelZ) {
        super(type, worldIn, posX, posY, posZ, accelX, accelY, accelZ);
    }

    public EntityDragonGoldCharge(EntityType<? extends Projectile> type, Level worldIn, EntityDragonBase shooter, double accelX, double accelY, double accelZ) {
        super(type, worldIn, shooter, accelX, accelY, accelZ);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().m_5776_()) {
            // Each particle spawns within 0.25 of the entity on x and z and 0.5 higher on y, with
            // velocity components drawn from -1 to 1.
            for (int i = 0; i < 40; i++) {
                double partX = (this.f_19796_.m_188500_() - 0.5) * 2;
                double partY = (this.f_19796_.m_188500_() - 0.5) * 2;
                double partZ = (this.f_19796_.m_188500_() - 0.5) * 2;
                this.m_9236_().m_7106_(ParticleTypes.f_123809_, this.m_20185_() + this.f_19796_.m_188501_() * 0.5 - 0.25, this.m_20186_() + 0.5 + this.f_19796_.m_188501_() * 0.5 - 0.25, this.m_20189_() + this.f_19796_.m_188501_() * 0.5 - 0.25, partX, partY, partZ);
            }
        }
    }

    @Override
    protected void onImpact(Level world, BlockPos center, EntityDragonBase dragon) {
        // Forge's post returns true when a listener cancels the event, and then nothing is
        // damaged.
        if (MinecraftForge.EVENT_BUS.post(new DragonFireDamageWorldEvent(dragon, center.m_123341_(), center.m_123342_(), center.m_123343_()))) return;
        // The radius is at least 2, so stage 0 or 1 still reaches 2 blocks. Damage uses a floor of
        // 1 per stage instead: at stage 3 the radius is 3 and the damage is three times the config
        // value.
        int size = Math.max(2, dragon.getDragonStage());
        float stageDamage = Math.max(1, dragon.getDragonStage()) * IafConfig.dragonChargeExplosionDamage;
        Vec3 hitCenter = Vec3.m_82512_(center);
        // A riding player, if present, is credited with the damage instead of the dragon.
        Entity cause = dragon.getRidingPlayer() != null ? dragon.getRidingPlayer() : dragon;
        DamageSource source = this.causeDamage(cause);
        for (LivingEntity target : world.m_45976_(LivingEntity.class, new AABB(center).m_82400_(size))) {
            // Skips the dragon itself and any entity for which m_7307_ or m_20363_ holds.
            if (target == dragon || dragon.m_7307_(target) || dragon.m_20363_(target)) continue;
            double distance = Math.sqrt(target.m_20238_(hitCenter));
            // The box query can return entities past the radius, so the measured distance trims
            // them. Targets behind solid blocks are also skipped.
            if (distance > size || !this.clearPath(world, target)) continue;
            // Damage drops by one per block of distance with a floor of 1. For example, a base of
            // 9 gives 7 at distance 2.
            target.m_6469_(source, Math.max(1, stageDamage - (float) distance));
        }
    }

    /**
     * Casts from this charge's box center to the target's box center against block colliders,
     * ignoring fluids. It is clear only if no block is hit.
     */
    private boolean clearPath(Level world, LivingEntity target) {
        Vec3 from = this.m_20191_().m_82399_();
        Vec3 to = target.m_20191_().m_82399_();
        BlockHitResult hit = world.m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        return hit.m_6662_() == HitResult.Type.MISS;
    }

    @Override
    public DamageSource causeDamage(@Nullable Entity cause) {
        return this.m_9236_().m_269111_().m_269104_(this, cause);
    }

    @Override
    public void destroyArea(Level world, BlockPos center, EntityDragonBase destroyer) {
    }

    @Override
    public float getDamage() {
        return IafConfig.dragonAttackDamage;
    }

    @Override
    public boolean m_6060_() {
        return false;
    }
}
