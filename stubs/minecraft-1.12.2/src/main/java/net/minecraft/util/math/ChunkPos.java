// Stand-in: Minecraft 1.12.2 chunk coordinate pair.
package net.minecraft.util.math;

public class ChunkPos {
	/**
	 * Vanilla has one field per axis; each pair here holds the same value.
	 */
	public final int x, z, field_77276_a, field_77275_b;

	public ChunkPos(int x, int z) { this.x = field_77276_a = x; this.z = field_77275_b = z; }

	public static long func_77272_a(int x, int z) { return (long) x & 4294967295L | ((long) z & 4294967295L) << 32; }
	public BlockPos getBlock(int bx, int by, int bz) { return new BlockPos((x << 4) + bx, by, (z << 4) + bz); }

	@Override public boolean equals(Object o) { return o instanceof ChunkPos && ((ChunkPos) o).x == x && ((ChunkPos) o).z == z; }
	@Override public int hashCode() { return 1664525 * x + 1013904223 ^ 1664525 * (z ^ -559038737) + 1013904223; }
	@Override public String toString() { return "[" + x + ", " + z + "]"; }
}
