/*
 * Mutable static settings holding their defaults; the fields are public and not final, so any code
 * can replace a value at run time.
 */
package com.github.alexthe666.iceandfire;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

/**
 * The mod's settings, read wherever they apply; the values below are the defaults.
 */
public class IafConfig {
    public static String dragonforgeMode = "global";
    public static boolean doDragonsSleep = true;
    public static boolean dragonDigWhenStuck = true;
    public static int dragonBreakBlockCooldown = 5;
    public static int dragonHungerTickRate = 3000;
    public static int dragonWanderFromHomeDistance = 40;
    public static boolean dragonBreathSway = true;
    /**
     * 0: every dragon may break blocks, 1: only untamed dragons, 2: none.
     */
    public static int dragonGriefing = 0;
    public static float dragonAttackDamage = 17.0F;
    public static float dragonChargeExplosionDamage = 4.0F;
    public static boolean dragonWeaponGoldAbility = true;
    public static int arcaneBurstCooldown = 100;
    public static double arcaneBurstDamage = 4.0D;
    public static double arcaneBurstRadius = 4.0D;
    public static int bloodedDragonArmorSetEffectCooldown = 100;
    public static boolean allowSnowForSapphireTrade = true;
    public static boolean generateSnowVillages = true;
    public static int generateSnowVillageChance = 288;
    public static boolean snowVillageDimensionWhitelist = true;
    /**
     * List.of gives an unmodifiable list, so changing the dimensions means assigning a new list,
     * not adding to this one.
     */
    public static List<ResourceLocation> snowVillageDimensions = List.of(new ResourceLocation("minecraft", "overworld"));
    public static boolean spawnGlaciers = true;
    public static int glacierSpawnChance = 4;
}
