// Stand-in: Minecraft 1.12.2 chunks watched by players.
package net.minecraft.server.management;

import net.minecraft.entity.player.*;
import net.minecraft.world.*;

public class PlayerChunkMap {
	public static final int VIEW_RADIUS = 3;
	private final WorldServer world;

	public PlayerChunkMap(WorldServer world) { this.world = world; }

	/**
	 * New empty entry per call, by a fixed three-chunk radius.
	 */
	public PlayerChunkMapEntry getEntry(int x, int z) {
		for (EntityPlayer player : world.field_73010_i)
			if (Math.abs(((int) Math.floor(player.field_70165_t) >> 4) - x) <= VIEW_RADIUS && Math.abs(((int) Math.floor(player.field_70161_v) >> 4) - z) <= VIEW_RADIUS) return new PlayerChunkMapEntry();
		return null;
	}
}
