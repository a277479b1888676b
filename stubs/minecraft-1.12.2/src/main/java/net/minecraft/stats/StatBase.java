// Stand-in: Minecraft 1.12.2 statistic.
package net.minecraft.stats;

public class StatBase {
}
