// Stand-in: Minecraft 1.12.2 world border.
package net.minecraft.world.border;

import net.minecraft.util.math.*;

public class WorldBorder {
	/**
	 * Never changes here, unlike Minecraft's resizable border.
	 */
	private double centerX, centerZ, size = 6.0E7D;

	public boolean func_177746_a(BlockPos pos) {
		double half = size / 2.0D;
		return pos.func_177958_n() + 1 > centerX - half && pos.func_177958_n() < centerX + half && pos.func_177952_p() + 1 > centerZ - half && pos.func_177952_p() < centerZ + half;
	}
	public boolean contains(BlockPos pos) { return func_177746_a(pos); }
}
