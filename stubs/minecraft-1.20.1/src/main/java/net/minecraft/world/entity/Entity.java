// Stand-in for Minecraft's Entity: position, motion, riding, fire, simple block collision, save and load.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PlayMessages;

public abstract class Entity {
    protected final RandomSource f_19796_;
    protected final SynchedEntityData f_19804_;
    public int f_19797_;
    public int f_19802_;
    public boolean f_19862_;
    public double f_19854_;
    public double f_19855_;
    public double f_19856_;
    private final EntityType<?> type;
    private UUID uuid = UUID.randomUUID();
    private Level level;
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot;
    private float xRot;
    private boolean onGround;
    private boolean noGravity;
    private boolean removed;
    private int remainingFireTicks;
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19796_ = level.f_46441_;
        this.f_19804_ = new SynchedEntityData();
        m_8097_();
    }

    protected abstract void m_8097_();

    protected abstract void m_7378_(CompoundTag tag);

    protected abstract void m_7380_(CompoundTag tag);

    public EntityType<?> m_6095_() { return type; }
    public UUID m_20148_() { return uuid; }
    public Level m_9236_() { return level; }
    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    public double m_20227_(double scale) { return position.f_82480_ + m_20206_() * scale; }
    public Vec3 m_20182_() { return position; }
    public BlockPos m_20183_() { return BlockPos.m_274561_(position.f_82479_, position.f_82480_, position.f_82481_); }
    public int m_146903_() { return (int) Math.floor(position.f_82479_); }
    public int m_146907_() { return (int) Math.floor(position.f_82481_); }
    public double m_20188_() { return m_20186_() + m_20206_() * 0.85F; }
    public Vec3 m_146892_() { return position.m_82520_(0, m_20206_() * 0.85F, 0); }
    public float m_20205_() { return type.m_20678_() * m_6134_(); }
    public float m_20206_() { return type.m_20679_() * m_6134_(); }
    public float m_6134_() { return 1.0F; }

    public final AABB m_20191_() {
        double w = m_20205_() / 2;
        return new AABB(m_20185_() - w, m_20186_(), m_20189_() - w, m_20185_() + w, m_20186_() + m_20206_(), m_20189_() + w);
    }

    public void m_6034_(double x, double y, double z) { position = new Vec3(x, y, z); }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        f_19854_ = x;
        f_19855_ = y;
        f_19856_ = z;
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }
    public void m_20334_(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    public float m_146908_() { return yRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }
    public boolean m_20096_() { return onGround; }
    public boolean m_20068_() { return noGravity; }
    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }
    /**
     * Any fluid in the feet block counts, lava included; Minecraft's check is for water only.
     */
    public boolean m_20069_() { return !level.m_8055_(m_20183_()).m_60819_().m_76178_(); }
    public boolean m_6060_() { return remainingFireTicks > 0; }
    public void m_20254_(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }
    public DamageSources m_269291_() { return level.m_269111_(); }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public boolean m_6084_() { return !removed; }
    /**
     * True for every entity here; Minecraft's Entity default is false.
     */
    public boolean m_6097_() { return true; }
    public boolean m_7307_(Entity other) { return false; }

    public void m_146870_() {
        removed = true;
        passengers.forEach(p -> p.vehicle = null);
        passengers.clear();
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    public boolean m_213877_() { return removed; }
    public List<Entity> m_20197_() { return passengers; }
    public boolean m_20363_(Entity entity) { return passengers.contains(entity); }
    public boolean m_20159_() { return vehicle != null; }
    public LivingEntity m_6688_() { return null; }

    public boolean m_20329_(Entity vehicle) {
        // Returns false when already riding; Minecraft instead dismounts first, and also refuses
        // vehicles the entity cannot ride or that cannot take it.
        if (vehicle == this || this.vehicle != null) { return false; }
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public void m_8127_() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    public float m_20270_(Entity other) { return (float) Math.sqrt(m_20280_(other)); }
    public double m_20280_(Entity other) { return position.m_82557_(other.position); }
    public double m_20275_(double x, double y, double z) { return position.m_82557_(new Vec3(x, y, z)); }
    public double m_20238_(Vec3 pos) { return position.m_82557_(pos); }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        // Always uses the neutral source and ignores silence; Minecraft uses the entity's own
        // sound source and plays nothing for a silent entity.
        level.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, SoundSource.NEUTRAL, volume, pitch);
    }

    public ItemEntity m_5552_(ItemStack stack, float yOffset) {
        if (stack.m_41619_() || level.f_46443_) { return null; }
        ItemEntity item = new ItemEntity(level, m_20185_(), m_20186_() + yOffset, m_20189_(), stack);
        level.m_7967_(item);
        return item;
    }

    protected Component m_5677_() { return type.m_20676_(); }
    public Component m_5446_() { return m_5677_(); }
    public Packet<ClientGamePacketListener> m_5654_() { return new PlayMessages.SpawnEntity(this); }
    public InteractionResult m_6096_(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    public void m_6123_(Player player) {
    }

    /** Moves by the given motion; stops on solid blocks below and beside. */
    public void m_6478_(Vec3 motion) {
        double nx = m_20185_() + motion.f_82479_;
        double ny = m_20186_() + motion.f_82480_;
        double nz = m_20189_() + motion.f_82481_;
        // Collision checks single block positions, not the bounding box against collision shapes
        // as in Minecraft, and a side hit cancels all horizontal motion instead of sliding along
        // the wall.
        f_19862_ = solidAt(nx, m_20186_() + 0.5, nz);
        if (f_19862_) {
            nx = m_20185_();
            nz = m_20189_();
        }
        boolean landed = motion.f_82480_ <= 0 && solidAt(nx, ny, nz);
        if (landed) {
            ny = Math.floor(ny) + 1;
            while (solidAt(nx, ny, nz)) { ny++; }
            deltaMovement = new Vec3(deltaMovement.f_82479_, 0, deltaMovement.f_82481_);
        }
        onGround = landed || motion.f_82480_ == 0 && solidAt(nx, ny - 0.01, nz);
        m_6034_(nx, ny, nz);
    }

    private boolean solidAt(double x, double y, double z) {
        BlockPos pos = BlockPos.m_274561_(x, y, z);
        return !level.m_8055_(pos).m_60812_(level, pos).m_83281_();
    }

    public void m_8119_() {
        f_19854_ = m_20185_();
        f_19855_ = m_20186_();
        f_19856_ = m_20189_();
        f_19797_++;
        // Burning only counts down here; Minecraft also deals fire damage each second.
        if (remainingFireTicks > 0) { remainingFireTicks--; }
    }

    public CompoundTag m_20240_(CompoundTag tag) {
        // Saved under separate keys (X, Y, Z, MotionX and so on), not Minecraft's Pos, Motion and
        // Rotation lists, so the tags do not match Minecraft's.
        tag.m_128347_("X", m_20185_());
        tag.m_128347_("Y", m_20186_());
        tag.m_128347_("Z", m_20189_());
        tag.m_128347_("MotionX", deltaMovement.f_82479_);
        tag.m_128347_("MotionY", deltaMovement.f_82480_);
        tag.m_128347_("MotionZ", deltaMovement.f_82481_);
        tag.m_128350_("Yaw", yRot);
        tag.m_128350_("Pitch", xRot);
        tag.m_128379_("OnGround", onGround);
        tag.m_128379_("NoGravity", noGravity);
        tag.m_128405_("Fire", remainingFireTicks);
        tag.m_128362_("UUID", uuid);
        m_7380_(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) {
        m_7678_(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"), tag.m_128457_("Yaw"), tag.m_128457_("Pitch"));
        deltaMovement = new Vec3(tag.m_128459_("MotionX"), tag.m_128459_("MotionY"), tag.m_128459_("MotionZ"));
        onGround = tag.m_128471_("OnGround");
        noGravity = tag.m_128471_("NoGravity");
        remainingFireTicks = tag.m_128451_("Fire");
        if (tag.m_128403_("UUID")) { uuid = tag.m_128342_("UUID"); }
        m_7378_(tag);
    }
}
