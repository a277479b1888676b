// Stand-in: Minecraft 1.12.2 path.
package net.minecraft.pathfinding;

import net.minecraft.entity.*;
import net.minecraft.util.math.*;

public class Path {
	private final PathPoint[] points;
	private int index;

	public Path(PathPoint[] points) { this.points = points; }

	public int func_75873_e() { return index; }
	public void func_75872_c(int index) { this.index = index; }
	public int func_75874_d() { return points.length; }
	public PathPoint func_75877_a(int i) { return points[i]; }
	public boolean func_75879_b() { return index >= points.length; }

	public Vec3d func_75881_a(Entity entity, int i) {
		double offset = (int) (entity.field_70130_N + 1.0F) * 0.5D;
		return new Vec3d(points[i].field_75839_a + offset, points[i].field_75837_b, points[i].field_75838_c + offset);
	}

	public Vec3d func_75878_a(Entity entity) { return func_75881_a(entity, index); }
	public Vec3d func_186310_f() { PathPoint p = points[index]; return new Vec3d(p.field_75839_a, p.field_75837_b, p.field_75838_c); }
}
