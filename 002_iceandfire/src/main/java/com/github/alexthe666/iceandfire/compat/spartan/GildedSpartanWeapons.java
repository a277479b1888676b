/*
 * Defines the gilded dragon bone Spartan material and registers its weapons and the arcane trait
 * with Forge. init is reached only through SpartanCompat. It builds the single instance, passes
 * ITEMS to the inherited registerSpartanWeapons and hooks both deferred registers to the mod bus.
 * At common setup it copies whatever WEAPONS holds into SpartanCompat.GILDED_WEAPONS, which the
 * tooltip handler reads.
 */
package com.github.alexthe666.iceandfire.compat.spartan;

import com.github.alexthe666.iceandfire.item.IafItemRegistry;
import com.oblivioussp.spartanweaponry.api.WeaponTraits;
import com.oblivioussp.spartanweaponry.api.trait.WeaponTrait;

import java.util.List;

import krelox.spartantoolkit.SpartanAddon;
import krelox.spartantoolkit.SpartanMaterial;
import krelox.spartantoolkit.WeaponMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Spartan weapons made from gilded dragon bone, carrying dragon damage bonus traits and an arcane burst trait.
 */
public class GildedSpartanWeapons extends SpartanAddon {
    public static final DeferredRegister<Item> ITEMS = itemRegister("iceandfire");
    public static final DeferredRegister<WeaponTrait> TRAITS = traitRegister("iceandfire");
    public static final WeaponMap WEAPONS = new WeaponMap();

    public static final RegistryObject<WeaponTrait> ARCANE = registerTrait(TRAITS, new ArcaneTrait());

    // dragon damage bonus traits registered by SpartanFire
    private static final RegistryObject<WeaponTrait> ICE_DRAGON_DAMAGE_BONUS_I = spartanFireTrait("ice_dragon_damage_bonus_1");
    private static final RegistryObject<WeaponTrait> FIRE_DRAGON_DAMAGE_BONUS_I = spartanFireTrait("fire_dragon_damage_bonus_1");

    /**
     * Must stay below the trait fields, because static fields initialise in textual order and
     * moving this up would hand null traits to the material.
     */
    public static final SpartanMaterial GILDED_DRAGON_BONE = new SpartanMaterial("gilded_dragon_bone", "iceandfire",
                                                                                 IafItemRegistry.GOLD_DRAGONBONE_TOOL_MATERIAL, ItemTags.create(new ResourceLocation("forge", "bones/dragon")),
                                                                                 ICE_DRAGON_DAMAGE_BONUS_I, FIRE_DRAGON_DAMAGE_BONUS_I, ARCANE
    );

    private static RegistryObject<WeaponTrait> spartanFireTrait(String id) {
        return RegistryObject.create(new ResourceLocation("spartanfire_rlc", id), WeaponTraits.REGISTRY_KEY, "iceandfire");
    }

    private static GildedSpartanWeapons instance;

    private GildedSpartanWeapons() {
    }

    /**
     * Has to run before the mod bus fires its registry events, since a deferred register only
     * contributes entries if it joins the bus in time.
     */
    static void init(IEventBus modEventBus) {
        instance = new GildedSpartanWeapons();
        instance.registerSpartanWeapons(ITEMS);
        ITEMS.register(modEventBus);
        TRAITS.register(modEventBus);
        // item.get() is deferred to common setup because a RegistryObject holds no item until
        // registration has run.
        modEventBus.addListener((FMLCommonSetupEvent event) -> WEAPONS.values().forEach(item -> SpartanCompat.GILDED_WEAPONS.add(item.get())));
    }

    public String modid() {
        return "iceandfire";
    }

    public List<SpartanMaterial> getMaterials() {
        return List.of(GILDED_DRAGON_BONE);
    }

    public WeaponMap getWeaponMap() {
        return WEAPONS;
    }
}
