// Stand-in for Minecraft 1.12.2's vanilla particle kinds.
package net.minecraft.util;

public enum EnumParticleTypes { SMOKE_NORMAL, CRIT_MAGIC, FLAME, SNOW_SHOVEL, BLOCK_CRACK }
