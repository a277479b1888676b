// Stand-in: Minecraft 1.12.2 block face directions.
package net.minecraft.util;

import com.google.common.base.*;

public enum EnumFacing {
	DOWN(0, -1, 0, -1), UP(0, 1, 0, -1), NORTH(0, 0, -1, 2), SOUTH(0, 0, 1, 0), WEST(-1, 0, 0, 1), EAST(1, 0, 0, 3);

	public static final EnumFacing[] field_82609_l = values();
	public static final EnumFacing[] field_176754_o = {SOUTH, WEST, NORTH, EAST};
	public static final EnumFacing[] HORIZONTALS = field_176754_o;
	private final int dx, dy, dz, horizontal;

	EnumFacing(int dx, int dy, int dz, int horizontal) { this.dx = dx; this.dy = dy; this.dz = dz; this.horizontal = horizontal; }

	public int getXOffset() { return dx; }
	public int getYOffset() { return dy; }
	public int getZOffset() { return dz; }
	public int func_176736_b() { return horizontal; }
	public static EnumFacing func_176731_b(int i) { return field_176754_o[Math.abs(i % 4)]; }
	public EnumFacing func_176734_d() { return values()[ordinal() ^ 1]; }

	/**
	 * Only HORIZONTAL exists here; vanilla's Plane also has VERTICAL.
	 */
	public enum Plane implements Predicate<EnumFacing> {
		HORIZONTAL;
		@Override public boolean apply(EnumFacing f) { return f != null && f.horizontal >= 0; }
	}
}
