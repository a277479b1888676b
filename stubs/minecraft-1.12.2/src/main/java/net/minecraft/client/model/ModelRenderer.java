// Stand-in: Minecraft 1.12.2 model part.
package net.minecraft.client.model;

import java.util.*;
import net.minecraft.client.renderer.*;

public class ModelRenderer {
	public float field_78800_c, field_78797_d, field_78798_e;
	public float field_78795_f, field_78796_g, field_78808_h;
	public boolean field_78809_i, field_78806_j = true, field_78807_k;
	public final List<ModelRenderer> field_78805_m = new ArrayList<>();
	public final List<float[]> field_78804_l = new ArrayList<>();

	/**
	 * Ignores u and v; Minecraft uses them as the texture offset for boxes added later.
	 */
	public ModelRenderer(ModelBase model, int u, int v) { model.field_78092_r.add(this); }
	public ModelRenderer(ModelBase model) { this(model, 0, 0); }

	public void func_78793_a(float x, float y, float z) { field_78800_c = x; field_78797_d = y; field_78798_e = z; }
	public ModelRenderer func_78789_a(float x, float y, float z, int w, int h, int d) { func_78790_a(x, y, z, w, h, d, 0.0F); return this; }
	public void func_78790_a(float x, float y, float z, int w, int h, int d, float delta) { field_78804_l.add(new float[]{x - delta, y - delta, z - delta, x + w + delta, y + h + delta, z + d + delta}); }
	public void func_78792_a(ModelRenderer child) { field_78805_m.add(child); }

	public void func_78785_a(float scale) {
		if (field_78807_k || !field_78806_j) return;
		GlStateManager.func_179094_E();
		GlStateManager.func_179109_b(field_78800_c * scale, field_78797_d * scale, field_78798_e * scale);
		if (field_78808_h != 0.0F) GlStateManager.func_179114_b((float) Math.toDegrees(field_78808_h), 0.0F, 0.0F, 1.0F);
		if (field_78796_g != 0.0F) GlStateManager.func_179114_b((float) Math.toDegrees(field_78796_g), 0.0F, 1.0F, 0.0F);
		if (field_78795_f != 0.0F) GlStateManager.func_179114_b((float) Math.toDegrees(field_78795_f), 1.0F, 0.0F, 0.0F);
		for (float[] box : field_78804_l) {
			List<double[]> corners = new ArrayList<>();
			// Records eight scaled corners with blank texture coordinates and white colour, not
			// the six textured faces Minecraft draws.
			for (int i = 0; i < 8; i++) corners.add(new double[]{box[(i & 1) * 3] * scale, box[1 + (i >> 1 & 1) * 3] * scale, box[2 + (i >> 2 & 1) * 3] * scale, 0, 0, 1, 1, 1, 1, 0, 0});
			GlStateManager.record(this, corners);
		}
		for (ModelRenderer child : field_78805_m) child.func_78785_a(scale);
		GlStateManager.func_179121_F();
	}
}
