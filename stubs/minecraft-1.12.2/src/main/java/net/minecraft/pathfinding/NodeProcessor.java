// Stand-in: Minecraft 1.12.2 node rules of a path search.
package net.minecraft.pathfinding;

import java.util.*;
import net.minecraft.entity.*;
import net.minecraft.world.*;

public abstract class NodeProcessor {
	protected boolean canEnterDoors, canSwim;

	public void func_186317_a(boolean canEnterDoors) { this.canEnterDoors = canEnterDoors; }
	public void func_186316_c(boolean canSwim) { this.canSwim = canSwim; }

	/** The nodes reachable in one step from the node. */
	public abstract List<PathPoint> neighbours(IBlockAccess world, EntityLiving entity, PathPoint node);
	/** The node an entity standing at the block position would occupy, or null. */
	public abstract PathPoint standable(IBlockAccess world, EntityLiving entity, int x, int y, int z);
}
