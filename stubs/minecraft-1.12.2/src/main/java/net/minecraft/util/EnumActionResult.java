// Stand-in: Minecraft 1.12.2 action results.
package net.minecraft.util;

public enum EnumActionResult { SUCCESS, PASS, FAIL }
