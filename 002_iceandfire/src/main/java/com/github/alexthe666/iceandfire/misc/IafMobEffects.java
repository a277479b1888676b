/*
 * Registers one harmful mob effect, acid, under the iceandfire namespace through a deferred
 * register. It also defines the resource key for an acid damage type. The effect's first override
 * decides, from duration and amplifier, when the effect applies. Each application deals 1.0 damage
 * from the DamageSource that acidDamage builds.
 */
package com.github.alexthe666.iceandfire.misc;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.NotNull;

public class IafMobEffects {

    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "iceandfire");

    public static final ResourceKey<DamageType> ACID_TYPE = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("iceandfire", "acid"));
    public static final RegistryObject<MobEffect> ACID = EFFECTS.register("acid", () -> new MobEffect(MobEffectCategory.HARMFUL, 0x8CCC24) {
        @Override
        public boolean m_6584_(int duration, int amplifier) {
            // The interval halves with each amplifier level: 0 gives 25, 1 gives 12, 2 gives 6, 3
            // gives 3, 4 gives 1 and 5 gives 0.
            int interval = 25 >> amplifier;
            // A zero interval returns true for any duration without reaching the modulo, which
            // avoids dividing by zero. Otherwise, at amplifier 0, duration 50 passes and 49 does
            // not.
            return interval <= 0 || duration % interval == 0;
        }

        @Override
        public void m_6742_(@NotNull LivingEntity entity, int amplifier) {
            entity.m_6469_(acidDamage(entity), 1.0F);
        }
    });

    public static DamageSource acidDamage(LivingEntity entity) {
        // Looks ACID_TYPE up anew on each call through the registries of the entity's own level.
        return new DamageSource(entity.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(ACID_TYPE));
    }
}
