// Stand-in: Minecraft 1.12.2 A* path search over the node processor's steps; ends at the target or the closest node reached.
package net.minecraft.pathfinding;

import java.util.*;
import net.minecraft.entity.*;
import net.minecraft.util.math.*;
import net.minecraft.world.*;

public class PathFinder {
	private final NodeProcessor processor;

	public PathFinder(NodeProcessor processor) { this.processor = processor; }

	public Path func_186336_a(IBlockAccess world, EntityLiving entity, BlockPos target, float maxDistance) {
		PathPoint start = new PathPoint((int) Math.floor(entity.field_70165_t), (int) Math.floor(entity.field_70163_u), (int) Math.floor(entity.field_70161_v));
		PathPoint goal = new PathPoint(target.func_177958_n(), target.func_177956_o(), target.func_177952_p());
		Map<PathPoint, PathPoint> from = new HashMap<>();
		Map<PathPoint, Integer> cost = new HashMap<>();
		PriorityQueue<PathPoint> open = new PriorityQueue<>((a, b) -> Double.compare(cost.get(a) + distance(a, goal), cost.get(b) + distance(b, goal)));
		cost.put(start, 0);
		open.add(start);
		PathPoint best = start;
		// Unit steps and a 4096-node cap; the real search weighs steps by distance and block
		// penalty.
		for (int visited = 0; !open.isEmpty() && visited < 4096; visited++) {
			PathPoint node = open.poll();
			if (distance(node, goal) < distance(best, goal)) best = node;
			if (node.equals(goal)) break;
			for (PathPoint next : processor.neighbours(world, entity, node)) {
				if (distance(next, start) > maxDistance) continue;
				int c = cost.get(node) + 1;
				if (c < cost.getOrDefault(next, Integer.MAX_VALUE)) {
					cost.put(next, c);
					from.put(next, node);
					open.remove(next);
					open.add(next);
				}
			}
		}
		List<PathPoint> points = new ArrayList<>();
		for (PathPoint p = best; p != null; p = from.get(p)) points.add(p);
		Collections.reverse(points);
		return new Path(points.toArray(new PathPoint[0]));
	}

	private static double distance(PathPoint a, PathPoint b) {
		double dx = a.field_75839_a - b.field_75839_a, dy = a.field_75837_b - b.field_75837_b, dz = a.field_75838_c - b.field_75838_c;
		return Math.sqrt(dx * dx + dy * dy + dz * dz);
	}
}
