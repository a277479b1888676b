// Stand-in: Minecraft 1.12.2 block box.
package net.minecraft.world.gen.structure;

import net.minecraft.util.math.*;

public class StructureBoundingBox {
	public int field_78897_a, field_78895_b, field_78896_c, field_78893_d, field_78894_e, field_78892_f;

	public StructureBoundingBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
		field_78897_a = minX; field_78895_b = minY; field_78896_c = minZ; field_78893_d = maxX; field_78894_e = maxY; field_78892_f = maxZ;
	}

	/**
	 * Reads the first six values and throws on a shorter array; Minecraft leaves the box at zero
	 * unless there are exactly six.
	 */
	public StructureBoundingBox(int[] b) { this(b[0], b[1], b[2], b[3], b[4], b[5]); }

	public boolean func_78885_a(int minX, int minZ, int maxX, int maxZ) {
		return field_78893_d >= minX && field_78897_a <= maxX && field_78892_f >= minZ && field_78896_c <= maxZ;
	}

	public boolean func_175898_b(Vec3i v) {
		return v.func_177958_n() >= field_78897_a && v.func_177958_n() <= field_78893_d && v.func_177952_p() >= field_78896_c && v.func_177952_p() <= field_78892_f
				&& v.func_177956_o() >= field_78895_b && v.func_177956_o() <= field_78894_e;
	}
}
