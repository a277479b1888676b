// Stand-in: Minecraft 1.12.2 path node.
package net.minecraft.pathfinding;

public class PathPoint {
	public final int field_75839_a, field_75837_b, field_75838_c;

	public PathPoint(int x, int y, int z) { field_75839_a = x; field_75837_b = y; field_75838_c = z; }

	@Override public boolean equals(Object o) { return o instanceof PathPoint && ((PathPoint) o).field_75839_a == field_75839_a && ((PathPoint) o).field_75837_b == field_75837_b && ((PathPoint) o).field_75838_c == field_75838_c; }
	/**
	 * This hash differs from Minecraft's packed one; equal points still hash alike.
	 */
	@Override public int hashCode() { return (field_75837_b * 31 + field_75838_c) * 31 + field_75839_a; }
}
