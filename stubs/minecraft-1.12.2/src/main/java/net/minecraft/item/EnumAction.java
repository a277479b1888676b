// Stand-in: Minecraft 1.12.2 item use animations.
package net.minecraft.item;

public enum EnumAction { NONE, EAT, DRINK, BLOCK, BOW }
