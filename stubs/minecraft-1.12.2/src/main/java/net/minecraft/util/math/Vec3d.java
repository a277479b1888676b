// Stand-in: Minecraft 1.12.2 double vector.
package net.minecraft.util.math;

public class Vec3d {
	public final double field_72450_a, field_72448_b, field_72449_c;

	public Vec3d(double x, double y, double z) { field_72450_a = x; field_72448_b = y; field_72449_c = z; }

	public Vec3d func_178787_e(Vec3d v) { return func_72441_c(v.field_72450_a, v.field_72448_b, v.field_72449_c); }
	public Vec3d func_72441_c(double x, double y, double z) { return new Vec3d(field_72450_a + x, field_72448_b + y, field_72449_c + z); }
	public Vec3d func_186678_a(double s) { return new Vec3d(field_72450_a * s, field_72448_b * s, field_72449_c * s); }
	public double func_72436_e(Vec3d v) { return func_186679_c(v.field_72450_a, v.field_72448_b, v.field_72449_c); }
	public double func_186679_c(double x, double y, double z) {
		double dx = x - field_72450_a, dy = y - field_72448_b, dz = z - field_72449_c;
		return dx * dx + dy * dy + dz * dz;
	}
}
