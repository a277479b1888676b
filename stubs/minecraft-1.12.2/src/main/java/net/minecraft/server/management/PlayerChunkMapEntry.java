// Stand-in: Minecraft 1.12.2 watched chunk.
package net.minecraft.server.management;

import net.minecraft.util.math.*;

public class PlayerChunkMapEntry {
	private final ChunkPos pos;

	public PlayerChunkMapEntry(int x, int z) { pos = new ChunkPos(x, z); }

}
