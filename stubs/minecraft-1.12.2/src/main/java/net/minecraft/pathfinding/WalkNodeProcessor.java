// Stand-in: Minecraft 1.12.2 walking rules.
package net.minecraft.pathfinding;

import java.util.*;
import net.minecraft.block.material.*;
import net.minecraft.entity.*;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
import net.minecraft.world.*;

public class WalkNodeProcessor extends NodeProcessor {
	@Override public List<PathPoint> neighbours(IBlockAccess world, EntityLiving entity, PathPoint node) {
		List<PathPoint> result = new ArrayList<>();
		// Only four sides are tried; the real processor also tries diagonals and weighs fire,
		// cactus and doors; canEnterDoors is never read here.
		for (EnumFacing facing : EnumFacing.field_176754_o) {
			int x = node.field_75839_a + facing.getXOffset(), z = node.field_75838_c + facing.getZOffset();
			for (int dy = 1; dy >= -3; dy--) {
				PathPoint next = standable(world, entity, x, node.field_75837_b + dy, z);
				if (next != null) {
					if (dy < 1 || passable(world, entity, node.field_75839_a, node.field_75837_b + 1, node.field_75838_c)) result.add(next);
					break;
				}
				if (dy <= 0 && !passable(world, entity, x, node.field_75837_b + dy, z)) break;
			}
		}
		return result;
	}

	@Override public PathPoint standable(IBlockAccess world, EntityLiving entity, int x, int y, int z) {
		BlockPos floor = new BlockPos(x, y - 1, z);
		boolean ground = world.func_180495_p(floor).isSideSolid(world, floor, EnumFacing.UP) || canSwim && world.func_180495_p(floor).func_185904_a() == Material.field_151586_h;
		return ground && passable(world, entity, x, y, z) ? new PathPoint(x, y, z) : null;
	}

	private static boolean passable(IBlockAccess world, EntityLiving entity, int x, int y, int z) {
		for (int dy = 0; dy < Math.max(1, (int) Math.ceil(entity.field_70131_O)); dy++)
			if (world.func_180495_p(new BlockPos(x, y + dy, z)).func_185904_a().func_76220_a()) return false;
		return true;
	}
}
