/*
 * Defines an arrow projectile that carries one of five elemental kinds, which changes its trail
 * particles, what it does on hitting a living entity, and which item it gives back. The kind is
 * stored as an enum ordinal in a synced data slot. The client reads that slot to pick particles,
 * and the server reads it to pick hit effects. It is also written to and read from the save tag
 * under "DragonArrowType". Only the server runs the hit effects, and only the client spawns
 * particles.
 */
package com.github.alexthe666.iceandfire.entity;

import com.github.alexthe666.iceandfire.IafConfig;
import com.github.alexthe666.iceandfire.api.ArcaneBurstUtils;
import com.github.alexthe666.iceandfire.api.ChainLightningUtils;
import com.github.alexthe666.iceandfire.entity.props.EntityDataProvider;
import com.github.alexthe666.iceandfire.item.IafItemRegistry;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

import org.jetbrains.annotations.NotNull;

public class EntityDragonArrow extends AbstractArrow {

    /**
     * Synced integer holding an ArrowType ordinal, so client and server agree on the kind without
     * a custom packet.
     */
    private static final EntityDataAccessor<Integer> TYPE = SynchedEntityData.m_135353_(EntityDragonArrow.class, EntityDataSerializers.f_135028_);

    /**
     * Every constructor that calls super also calls m_36781_ with 10, so all arrows built here
     * start from the same value.
     */
    public EntityDragonArrow(EntityType<? extends AbstractArrow> typeIn, Level worldIn) {
        super(typeIn, worldIn);
        this.m_36781_(10);
    }

    public EntityDragonArrow(EntityType<? extends AbstractArrow> typeIn, double x, double y, double z, Level world) {
        super(typeIn, x, y, z, world);
        this.m_36781_(10);
    }

    /**
     * Builds the client copy from a spawn message using the registered entity type; the kind
     * arrives later through the synced slot.
     */
    public EntityDragonArrow(PlayMessages.SpawnEntity spawnEntity, Level worldIn) {
        this(IafEntityRegistry.DRAGON_ARROW.get(), worldIn);
    }

    public EntityDragonArrow(EntityType<? extends AbstractArrow> typeIn, LivingEntity shooter, Level worldIn) {
        super(typeIn, shooter, worldIn);
        this.m_36781_(10);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Registers the slot with DEFAULT, so an arrow whose kind is never set behaves as a plain
        // arrow.
        this.f_19804_.m_135372_(TYPE, ArrowType.DEFAULT.ordinal());
    }

    public void setType(ArrowType type) {
        this.f_19804_.m_135381_(TYPE, type.ordinal());
    }

    public ArrowType getArrowType() {
        int ordinal = this.f_19804_.m_135370_(TYPE);
        // Out-of-range ordinals fall back to DEFAULT instead of throwing; for example, a stored 7
        // yields DEFAULT because there are only five kinds.
        return ordinal >= 0 && ordinal < ArrowType.values().length ? ArrowType.values()[ordinal] : ArrowType.DEFAULT;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // DEFAULT arrows leave no trail, and the check on f_36703_ stops the trail once that flag
        // is set.
        if (this.m_9236_().m_5776_() && !this.f_36703_ && getArrowType() != ArrowType.DEFAULT) {
            for (int i = 0; i < 2; ++i) {
                // For i = 0 the particle sits on the arrow; for i = 1 it sits a quarter of the
                // motion vector behind it. With an x motion of 2, the second particle is 0.5 back
                // on x.
                double px = this.m_20185_() - this.m_20184_().f_82479_ * 0.25D * i;
                double py = this.m_20186_() - this.m_20184_().f_82480_ * 0.25D * i;
                double pz = this.m_20189_() - this.m_20184_().f_82481_ * 0.25D * i;
                switch (getArrowType()) {
                    case FIRE -> this.m_9236_().m_7106_(ParticleTypes.f_123744_, px, py, pz, 0.0D, 0.0D, 0.0D);
                    case ICE -> this.m_9236_().m_7106_(ParticleTypes.f_175821_, px, py, pz, 0.0D, 0.0D, 0.0D);
                    case LIGHTNING -> this.m_9236_().m_7106_(ParticleTypes.f_175830_, px, py, pz, 0.0D, 0.0D, 0.0D);
                    case GOLD -> this.m_9236_().m_7106_(ParticleTypes.f_123809_, px, py, pz, 0.0D, 0.0D, 0.0D);
                }
            }
        }
    }

    @Override
    protected void m_5790_(@NotNull EntityHitResult result) {
        super.m_5790_(result);
        // The base hit runs first, then the elemental extras apply only on the server and only to
        // living targets.
        if (!this.m_9236_().m_5776_() && result.m_82443_() instanceof LivingEntity target){
            Entity owner = this.m_19749_();
            switch (getArrowType()) {
                case FIRE -> {
                    // Fire arrows take an extra 13.5 off ice dragons, and every target is set
                    // alight for 5 seconds.
                    if (target instanceof EntityIceDragon) {
                        target.m_6469_(this.m_9236_().m_269111_().m_269387_(), 13.5F);
                    }
                    target.m_20254_(5);
                }
                case ICE -> {
                    if (target instanceof EntityFireDragon) {
                        target.m_6469_(this.m_9236_().m_269111_().m_269063_(), 13.5F);
                    }
                    // Ice arrows freeze through the capability for 200 ticks when present, then
                    // add two effects for 100 ticks at amplifier 2. Fire dragons take an extra
                    // 13.5 first.
                    EntityDataProvider.getCapability(target).ifPresent(data -> data.frozenData.setFrozen(target, 200));
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 2));
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 100, 2));
                }
                case LIGHTNING -> {
                    // Lightning adds 4 against fire or ice dragons. The chain is then seeded with
                    // the value from m_36789_, but only when the owner is a living entity.
                    if (target instanceof EntityFireDragon || target instanceof EntityIceDragon) {
                        target.m_6469_(this.m_9236_().m_269111_().m_269548_(), 4);
                    }
                    if (owner instanceof LivingEntity livingOwner) {
                        ChainLightningUtils.createChainLightning(this.m_9236_(), target, livingOwner, (float) this.m_36789_(), false);
                    }
                }
                case GOLD -> {
                    if (target instanceof EntityFireDragon || target instanceof EntityIceDragon
                        || target instanceof EntityLightningDragon) {
                        target.m_6469_(this.m_9236_().m_269111_().m_269425_(), 4);
                    }
                    // Gold's burst needs both a living owner and the config flag, while the extra
                    // 4 against the three dragon kinds always applies.
                    if (owner instanceof LivingEntity livingOwner && IafConfig.dragonWeaponGoldAbility) {
                        ArcaneBurstUtils.createArcaneBurst(this.m_9236_(), target, livingOwner, false);
                    }
                }
                default -> {}
            }
        }
    }

    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        // The ordinal is saved, so reordering ArrowType would change the kind of arrows already
        // saved.
        compound.m_128405_("DragonArrowType", this.getArrowType().ordinal());
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        // A missing key reads as 0 and so restores DEFAULT. Bad values go through the same bounds
        // fallback as getArrowType.
        int ordinal = compound.m_128451_("DragonArrowType");
        this.setType(ordinal >= 0 && ordinal < ArrowType.values().length ? ArrowType.values()[ordinal] : ArrowType.DEFAULT);
    }

    /**
     * Uses the Forge spawning packet so the client is built through the spawn-message constructor.
     */
    public @NotNull Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected @NotNull ItemStack m_7941_() {
        // The item returned matches the arrow's kind, so each elemental arrow hands back its own
        // item.
        return new ItemStack(this.getArrowType().getArrowItem());
    }

    /**
     * Constant order is the saved and synced format, with DEFAULT first so that 0 means a plain
     * arrow.
     */
    public enum ArrowType {
        DEFAULT,
        FIRE,
        ICE,
        LIGHTNING,
        GOLD;

        /**
         * Any kind not matched here maps to the plain item.
         */
        public Item getArrowItem() {
            return switch (this) {
                case FIRE -> IafItemRegistry.DRAGONBONE_ARROW_FIRE.get();
                case ICE -> IafItemRegistry.DRAGONBONE_ARROW_ICE.get();
                case LIGHTNING -> IafItemRegistry.DRAGONBONE_ARROW_LIGHTNING.get();
                case GOLD -> IafItemRegistry.DRAGONBONE_ARROW_GOLD.get();
                default -> IafItemRegistry.DRAGONBONE_ARROW.get();
            };
        }
    }
}
