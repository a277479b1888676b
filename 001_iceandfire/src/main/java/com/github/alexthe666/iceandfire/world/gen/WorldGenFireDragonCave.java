/*
 * Holds one shared resource id, iceandfire:fire_dragon_female_cave, for other code.
 */
package com.github.alexthe666.iceandfire.world.gen;

import net.minecraft.util.ResourceLocation;

public class WorldGenFireDragonCave {
    public static final ResourceLocation FIREDRAGON_CHEST = new ResourceLocation("iceandfire", "fire_dragon_female_cave");
}
