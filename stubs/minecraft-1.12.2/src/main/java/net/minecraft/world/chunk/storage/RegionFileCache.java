// Stand-in: Minecraft 1.12.2 open region files, one r.X.Z.mca per 32x32 chunks under <world>/region.
package net.minecraft.world.chunk.storage;

import java.io.*;
import java.util.*;

public class RegionFileCache {
	private static final Map<File, RegionFile> REGIONS = new HashMap<>();

	private static File path(File dir, int x, int z) { return new File(new File(dir, "region"), "r." + (x >> 5) + "." + (z >> 5) + ".mca"); }

	/**
	 * No cap on open files, while Minecraft closes every cached region once 256 are open.
	 */
	public static synchronized RegionFile func_76550_a(File dir, int x, int z) {
		File file = path(dir, x, z);
		return REGIONS.computeIfAbsent(file, f -> {
			try {
				f.getParentFile().mkdirs();
				return new RegionFile(f);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		});
	}

	public static synchronized RegionFile func_191065_b(File dir, int x, int z) {
		File file = path(dir, x, z);
		return REGIONS.containsKey(file) || file.exists() ? func_76550_a(dir, x, z) : null;
	}

	public static boolean func_191064_f(File dir, int x, int z) {
		RegionFile region = func_191065_b(dir, x, z);
		return region != null && region.func_76709_c(x & 31, z & 31);
	}

	public static DataInputStream func_76549_c(File dir, int x, int z) throws IOException {
		RegionFile region = func_191065_b(dir, x, z);
		return region == null ? null : region.func_76704_a(x & 31, z & 31);
	}

	public static DataOutputStream func_76552_d(File dir, int x, int z) { return func_76550_a(dir, x, z).func_76710_b(x & 31, z & 31); }

	public static synchronized void func_76551_a() throws IOException {
		for (RegionFile region : REGIONS.values()) region.func_76708_c();
		REGIONS.clear();
	}
}
