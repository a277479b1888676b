/*
 * Declares entity types in a deferred register for the "iceandfire" namespace; each type is built
 * inside the register's supplier from a builder made here, with a category and m_20699_ sizes.
 * bakeAttributes must be given to the attribute creation event; it gives both dragon types the
 * attribute set from EntityDragonBase and the snow villager its own.
 */
package com.github.alexthe666.iceandfire.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class IafEntityRegistry {
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "iceandfire");

    public static final RegistryObject<EntityType<EntityFireDragon>> FIRE_DRAGON = register("fire_dragon", EntityType.Builder.m_20704_(EntityFireDragon::new, MobCategory.CREATURE).m_20699_(3.0F, 3.0F));
    public static final RegistryObject<EntityType<EntityIceDragon>> ICE_DRAGON = register("ice_dragon", EntityType.Builder.m_20704_(EntityIceDragon::new, MobCategory.CREATURE).m_20699_(3.0F, 3.0F));
    public static final RegistryObject<EntityType<EntityDragonGoldCharge>> GOLD_DRAGON_CHARGE = register("gold_dragon_charge", EntityType.Builder.<EntityDragonGoldCharge>m_20704_(EntityDragonGoldCharge::new, MobCategory.MISC).m_20699_(0.9F, 0.9F));
    public static final RegistryObject<EntityType<EntityDragonArrow>> DRAGON_ARROW = register("dragon_arrow", EntityType.Builder.<EntityDragonArrow>m_20704_(EntityDragonArrow::new, MobCategory.MISC).m_20699_(0.5F, 0.5F));
    public static final RegistryObject<EntityType<EntitySnowVillager>> SNOW_VILLAGER = register("snow_villager", EntityType.Builder.m_20704_(EntitySnowVillager::new, MobCategory.CREATURE).m_20699_(0.6F, 1.95F));

    private static <T extends Entity> RegistryObject<EntityType<T>> register(String name, EntityType.Builder<T> builder) {
        // The builder exists from class load, but m_20712_ runs only inside the supplier, with the
        // id "iceandfire:" plus the name.
        return ENTITIES.register(name, () -> builder.m_20712_("iceandfire:" + name));
    }

    /**
     * Each get() needs the types already registered; the two charge and arrow types get no
     * attributes here.
     */
    public static void bakeAttributes(EntityAttributeCreationEvent event) {
        event.put(FIRE_DRAGON.get(), EntityDragonBase.bakeAttributes().m_22265_());
        event.put(ICE_DRAGON.get(), EntityDragonBase.bakeAttributes().m_22265_());
        event.put(SNOW_VILLAGER.get(), EntitySnowVillager.bakeAttributes().m_22265_());
    }
}
