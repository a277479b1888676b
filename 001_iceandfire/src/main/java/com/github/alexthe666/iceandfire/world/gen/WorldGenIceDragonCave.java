/*
 * Holds one shared resource id, iceandfire:ice_dragon_female_cave, for other code.
 */
package com.github.alexthe666.iceandfire.world.gen;

import net.minecraft.util.ResourceLocation;

public class WorldGenIceDragonCave {
    public static final ResourceLocation ICEDRAGON_CHEST = new ResourceLocation("iceandfire", "ice_dragon_female_cave");
}
