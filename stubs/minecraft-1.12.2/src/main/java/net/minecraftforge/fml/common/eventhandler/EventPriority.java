// Stand-in: Forge 1.12.2 handler priorities, highest first.
package net.minecraftforge.fml.common.eventhandler;

public enum EventPriority { HIGHEST, HIGH, NORMAL, LOW, LOWEST }
