// Stand-in: Minecraft 1.12.2 block position (SRG and readable names).
package net.minecraft.util.math;

import net.minecraft.util.*;

public class BlockPos extends Vec3i {
	public static final BlockPos field_177992_a = new BlockPos(0, 0, 0);

	public BlockPos(int x, int y, int z) { super(x, y, z); }
	public BlockPos(double x, double y, double z) { super(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z)); }

	public BlockPos func_177982_a(int x, int y, int z) { return x == 0 && y == 0 && z == 0 ? this : new BlockPos(func_177958_n() + x, func_177956_o() + y, func_177952_p() + z); }
	public BlockPos add(int x, int y, int z) { return func_177982_a(x, y, z); }
	/**
	 * Always builds a new position, even for a zero offset, where vanilla returns this.
	 */
	public BlockPos func_177963_a(double x, double y, double z) { return new BlockPos(func_177958_n() + x, func_177956_o() + y, func_177952_p() + z); }
	public BlockPos func_177971_a(Vec3i v) { return func_177982_a(v.func_177958_n(), v.func_177956_o(), v.func_177952_p()); }
	public BlockPos func_177984_a() { return func_177981_b(1); }
	public BlockPos func_177981_b(int n) { return func_177967_a(EnumFacing.UP, n); }
	public BlockPos up() { return func_177984_a(); }
	public BlockPos up(int n) { return func_177981_b(n); }
	public BlockPos func_177977_b() { return func_177979_c(1); }
	public BlockPos func_177979_c(int n) { return func_177967_a(EnumFacing.DOWN, n); }
	public BlockPos down() { return func_177977_b(); }
	public BlockPos down(int n) { return func_177979_c(n); }
	public BlockPos func_177972_a(EnumFacing f) { return func_177967_a(f, 1); }
	public BlockPos func_177967_a(EnumFacing f, int n) { return func_177982_a(f.getXOffset() * n, f.getYOffset() * n, f.getZOffset() * n); }
	public BlockPos offset(EnumFacing f, int n) { return func_177967_a(f, n); }

	public long func_177986_g() { return ((long) func_177958_n() & 0x3FFFFFFL) << 38 | ((long) func_177956_o() & 0xFFFL) << 26 | (long) func_177952_p() & 0x3FFFFFFL; }
	public static BlockPos func_177969_a(long l) { return new BlockPos((int) (l << 0 >> 38), (int) (l << 26 >> 52), (int) (l << 38 >> 38)); }
	public BlockPos func_185334_h() { return this; }

	/**
	 * Inherited add and offset return this mutable object for zero offsets; vanilla's
	 * MutableBlockPos overrides them to return immutable copies.
	 */
	public static class MutableBlockPos extends BlockPos {
		private int mx, my, mz;
		public MutableBlockPos() { super(0, 0, 0); }
		public MutableBlockPos func_181079_c(int x, int y, int z) { mx = x; my = y; mz = z; return this; }
		@Override public int func_177958_n() { return mx; }
		@Override public int func_177956_o() { return my; }
		@Override public int func_177952_p() { return mz; }
		@Override public BlockPos func_185334_h() { return new BlockPos(mx, my, mz); }
	}
}
