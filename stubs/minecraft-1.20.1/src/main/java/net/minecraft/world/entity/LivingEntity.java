// Stand-in for Minecraft's LivingEntity: health, attributes, effects, equipment, hurting, knockback, death, gravity.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    protected float f_20898_;
    private LivingEntity lastHurtByMob;
    private BlockPos sleepingPos;
    public float f_20883_;
    public int f_20919_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = DefaultAttributes.m_22297_(type).createInstances();
        this.health = m_21233_();
    }

    @Override
    protected void m_8097_() {
    }

    public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); }

    public double m_21133_(Attribute attribute) {
        AttributeInstance instance = attributes.get(attribute);
        return instance == null ? attribute.m_22082_() : instance.m_22135_();
    }

    public float m_21223_() { return health; }
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }

    public void m_5634_(float amount) {
        if (health > 0) { m_21153_(health + amount); }
    }

    public boolean m_21224_() { return health <= 0; }
    @Override
    public boolean m_6084_() { return super.m_6084_() && !m_21224_(); }
    public RandomSource m_217043_() { return f_19796_; }
    public boolean m_6162_() { return false; }
    public boolean m_5803_() { return sleepingPos != null; }
    public LivingEntity m_21188_() { return lastHurtByMob; }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || m_21224_() || m_213877_() || f_19802_ > 10 && amount <= f_20898_) { return false; }
        // Armor, absorption and death handling are skipped, and an amount changed by a
        // LivingHurtEvent listener is ignored; Minecraft with Forge applies them.
        if (MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(this, source, amount))) { return false; }
        if (f_19802_ > 10) {
            m_21153_(health - (amount - f_20898_));
        } else {
            f_19802_ = 20;
            m_21153_(health - amount);
        }
        f_20898_ = amount;
        if (source.m_7639_() instanceof LivingEntity attacker) { lastHurtByMob = attacker; }
        return true;
    }

    public boolean m_7327_(Entity target) { return false; }

    public void m_147240_(double strength, double x, double z) {
        strength *= 1.0D - m_21133_(Attributes.f_22278_);
        if (strength <= 0) { return; }
        Vec3 motion = m_20184_();
        Vec3 push = new Vec3(x, 0, z).m_82541_().m_82490_(strength);
        m_20334_(motion.f_82479_ / 2 - push.f_82479_, m_20096_() ? Math.min(0.4D, motion.f_82480_ / 2 + strength) : motion.f_82480_, motion.f_82481_ / 2 - push.f_82481_);
    }

    public boolean m_7292_(MobEffectInstance instance) {
        MobEffectInstance current = effects.get(instance.m_19544_());
        // A weaker effect is dropped; Minecraft keeps it hidden to resume after the stronger one
        // ends.
        if (current == null || instance.m_19564_() > current.m_19564_() || instance.m_19564_() == current.m_19564_() && instance.m_19557_() > current.m_19557_()) {
            effects.put(instance.m_19544_(), instance);
            return true;
        }
        return false;
    }

    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }

    @Override
    public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) { return; }
        super.m_8119_();
        f_20883_ = m_146908_();
        if (f_19802_ > 0) { f_19802_--; }
        if (!m_9236_().f_46443_) {
            effects.values().removeIf(effect -> !effect.m_19552_(this));
            m_6140_();
        }
        m_7023_();
        if (m_21224_()) { m_6153_(); }
    }

    protected void m_6140_() {
    }

    /** Moves by the current motion with gravity and friction. */
    protected void m_7023_() {
        Vec3 motion = m_20184_();
        if (!m_20068_()) { motion = motion.m_82520_(0, -0.08D, 0); }
        m_20256_(motion);
        m_6478_(motion);
        double friction = m_20096_() ? 0.546D : 0.91D;
        m_20256_(m_20184_().m_82542_(friction, m_20068_() ? 0.91D : 0.98D, friction));
    }

    protected void m_6153_() {
        // After 20 death ticks the entity is only removed; Minecraft also shows poof particles.
        if (++f_20919_ >= 20) { m_146870_(); }
    }

    @Override
    public void m_20258_(CompoundTag tag) {
        super.m_20258_(tag);
        health = tag.m_128441_("Health") ? tag.m_128457_("Health") : health;
    }

    @Override
    public CompoundTag m_20240_(CompoundTag tag) {
        // Active effects are not saved, though Minecraft saves them; equipment goes under
        // Equipment, where Minecraft's mobs use HandItems and ArmorItems lists.
        tag.m_128350_("Health", health);
        CompoundTag items = new CompoundTag();
        equipment.forEach((slot, stack) -> items.m_128365_(slot.name(), stack.m_41739_(new CompoundTag())));
        tag.m_128365_("Equipment", items);
        return super.m_20240_(tag);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        CompoundTag items = tag.m_128469_("Equipment");
        for (String slot : items.m_128431_()) { equipment.put(EquipmentSlot.valueOf(slot), ItemStack.m_41712_(items.m_128469_(slot))); }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }
}
