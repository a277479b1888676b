/*
 * Holds one shared resource id, iceandfire:lightning_dragon_female_cave, for other code.
 */
package com.github.alexthe666.iceandfire.world.gen;

import net.minecraft.util.ResourceLocation;

public class WorldGenLightningDragonCave {
    public static final ResourceLocation LIGHTNINGDRAGON_CHEST = new ResourceLocation("iceandfire", "lightning_dragon_female_cave");
}
