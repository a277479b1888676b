// Stand-in: Minecraft 1.12.2 2D noise.
package net.minecraft.world.gen;

import java.util.*;

public class NoiseGeneratorPerlin {
	private final int[][] permutations;

	public NoiseGeneratorPerlin(Random random, int levels) {
		permutations = new int[levels][512];
		for (int[] perm : permutations) {
			for (int i = 0; i < 256; i++) perm[i] = i;
			for (int i = 255; i > 0; i--) {
				int j = random.nextInt(i + 1), t = perm[i];
				perm[i] = perm[j];
				perm[j] = t;
			}
			System.arraycopy(perm, 0, perm, 256, 256);
		}
	}

	/** Sum over the octaves, each at double the frequency and half the weight of the last. */
	public double func_151601_a(double x, double z) {
		double value = 0.0D, scale = 1.0D;
		for (int[] perm : permutations) {
			value += noise(perm, x * scale, z * scale) / scale;
			// Frequency doubles per level here, while Minecraft's halves it, giving later levels
			// more weight.
			scale *= 2.0D;
		}
		return value;
	}

	/**
	 * Classic 2D Perlin gradient noise, while Minecraft's levels use simplex noise.
	 */
	private static double noise(int[] p, double x, double z) {
		int xi = (int) Math.floor(x), zi = (int) Math.floor(z);
		double xf = x - xi, zf = z - zi, u = fade(xf), v = fade(zf);
		int a = p[xi & 255] + (zi & 255), b = p[(xi + 1) & 255] + (zi & 255);
		double g00 = grad(p[a & 511], xf, zf), g10 = grad(p[b & 511], xf - 1, zf);
		double g01 = grad(p[(a + 1) & 511], xf, zf - 1), g11 = grad(p[(b + 1) & 511], xf - 1, zf - 1);
		double top = g00 + u * (g10 - g00), bottom = g01 + u * (g11 - g01);
		return top + v * (bottom - top);
	}

	private static double fade(double t) { return t * t * t * (t * (t * 6 - 15) + 10); }

	private static double grad(int hash, double x, double z) {
		switch (hash & 7) {
			case 0: return x + z;
			case 1: return -x + z;
			case 2: return x - z;
			case 3: return -x - z;
			case 4: return x;
			case 5: return -x;
			case 6: return z;
			default: return -z;
		}
	}
}
