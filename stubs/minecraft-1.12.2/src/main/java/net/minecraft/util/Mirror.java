// Stand-in: Minecraft 1.12.2 template mirrors.
package net.minecraft.util;

public enum Mirror { NONE, LEFT_RIGHT, FRONT_BACK }
