// Stand-in: Minecraft 1.12.2 sound categories.
package net.minecraft.util;

public enum SoundCategory { MASTER, WEATHER, BLOCKS, NEUTRAL, PLAYERS }
