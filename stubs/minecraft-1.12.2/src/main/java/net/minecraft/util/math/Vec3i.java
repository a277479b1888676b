// Stand-in: Minecraft 1.12.2 integer vector.
package net.minecraft.util.math;

public class Vec3i {
	private final int x, y, z;

	public Vec3i(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

	public int func_177958_n() { return x; }
	public int func_177956_o() { return y; }
	public int func_177952_p() { return z; }
	public int getX() { return func_177958_n(); }
	public int getY() { return func_177956_o(); }
	public int getZ() { return func_177952_p(); }

	public double distanceSq(double px, double py, double pz) {
		double dx = getX() - px, dy = getY() - py, dz = getZ() - pz;
		return dx * dx + dy * dy + dz * dz;
	}

	@Override public boolean equals(Object o) {
		return o instanceof Vec3i && ((Vec3i) o).getX() == getX() && ((Vec3i) o).getY() == getY() && ((Vec3i) o).getZ() == getZ();
	}
	@Override public int hashCode() { return (getY() + getZ() * 31) * 31 + getX(); }
	/**
	 * Prints "[x, y, z]"; vanilla prints Guava's form, such as "BlockPos{x=1, y=2, z=3}".
	 */
	@Override public String toString() { return "[" + getX() + ", " + getY() + ", " + getZ() + "]"; }
}
