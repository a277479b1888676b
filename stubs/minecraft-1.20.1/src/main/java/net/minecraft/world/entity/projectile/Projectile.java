// Stand-in for Minecraft's Projectile: an owned entity that reports what it hits.
package net.minecraft.world.entity.projectile;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public abstract class Projectile extends Entity {
    private UUID ownerUUID;
    private Entity cachedOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public void m_5602_(Entity owner) {
        cachedOwner = owner;
        ownerUUID = owner == null ? null : owner.m_20148_();
    }

    public Entity m_19749_() {
        if (cachedOwner == null && ownerUUID != null) {
            // The owner is looked up only among entities within 1.0E4 of this box here, while
            // Minecraft finds it by UUID anywhere in the server level.
            cachedOwner = m_9236_().m_6249_(this, m_20191_().m_82400_(1.0E4), e -> e.m_20148_().equals(ownerUUID)).stream().findFirst().orElse(null);
        }
        return cachedOwner;
    }

    protected boolean m_5603_(Entity target) {
        Entity owner = m_19749_();
        // The owner can never be hit here, while Minecraft lets the owner be hit once the
        // projectile has left it and also requires a pickable, non-spectator target.
        return target.m_6084_() && target != owner && (owner == null || !owner.m_20363_(target) && !target.m_20363_(owner));
    }

    protected void m_6532_(HitResult result) {
        if (result.m_6662_() == HitResult.Type.ENTITY) {
            m_5790_((EntityHitResult) result);
        } else if (result.m_6662_() == HitResult.Type.BLOCK) {
            m_8060_((BlockHitResult) result);
        }
    }

    protected void m_5790_(EntityHitResult result) {
    }

    protected void m_8060_(BlockHitResult result) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        if (ownerUUID != null) { tag.m_128362_("Owner", ownerUUID); }
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128403_("Owner")) {
            ownerUUID = tag.m_128342_("Owner");
            cachedOwner = null;
        }
    }
}
