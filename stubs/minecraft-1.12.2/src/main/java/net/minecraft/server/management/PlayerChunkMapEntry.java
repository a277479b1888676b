// Stand-in: Minecraft 1.12.2 watched chunk.
package net.minecraft.server.management;

public class PlayerChunkMapEntry {
}
