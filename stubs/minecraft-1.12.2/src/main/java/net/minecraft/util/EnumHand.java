// Stand-in: Minecraft 1.12.2 hands.
package net.minecraft.util;

public enum EnumHand { MAIN_HAND, OFF_HAND }
