// Stand-in: Minecraft 1.12.2 vanilla particle kinds.
package net.minecraft.util;

public enum EnumParticleTypes { SMOKE_NORMAL, CRIT_MAGIC, FLAME, SNOW_SHOVEL, BLOCK_CRACK }
