// Stand-in: Minecraft 1.12.2 block materials.
package net.minecraft.block.material;

public class Material {
	public static final Material field_151579_a = new Material(false, false, true); // air
	public static final Material field_151577_b = new Material(true, false, false); // grass
	public static final Material field_151578_c = new Material(true, false, false); // ground
	public static final Material field_151575_d = new Material(true, false, false); // wood
	public static final Material field_151576_e = new Material(true, false, false); // rock
	public static final Material field_151586_h = new Material(false, true, true); // water
	public static final Material field_151587_i = new Material(false, true, true); // lava
	public static final Material field_151584_j = new Material(true, false, false); // leaves
	public static final Material field_151585_k = new Material(false, false, false); // plants
	public static final Material field_151582_l = new Material(false, false, true); // vine
	public static final Material field_151595_p = new Material(true, false, false); // sand
	public static final Material field_151588_w = new Material(true, false, false); // ice
	public static final Material field_151598_x = new Material(true, false, false); // packed ice
	public static final Material field_151597_y = new Material(false, false, true); // snow layer
	public static final Material field_151596_z = new Material(true, false, false); // crafted snow
	public static final Material field_151571_B = new Material(true, false, false); // clay

	private final boolean solid, liquid, replaceable;

	/**
	 * Takes the three flags directly; vanilla Material takes a map colour and also tracks
	 * flammability, push reaction and translucency.
	 */
	public Material(boolean solid, boolean liquid, boolean replaceable) { this.solid = solid; this.liquid = liquid; this.replaceable = replaceable; }

	public boolean func_76220_a() { return solid; }
	public boolean func_76224_d() { return liquid; }
	public boolean func_76222_j() { return replaceable; }
}
