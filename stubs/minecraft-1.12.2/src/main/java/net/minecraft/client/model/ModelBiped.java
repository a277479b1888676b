// Stand-in: Minecraft 1.12.2 humanoid model.
package net.minecraft.client.model;

import net.minecraft.entity.*;

public class ModelBiped extends ModelBase {
	public ModelRenderer field_78116_c, field_78115_e, field_178723_h, field_178724_i, field_178721_j, field_178722_k;

	public ModelBiped(float size) {
		field_78116_c = part(0.0F, 0.0F, -4.0F, -8.0F, -4.0F, 8, 8, 8, size);
		field_78115_e = part(0.0F, 0.0F, -4.0F, 0.0F, -2.0F, 8, 12, 4, size);
		field_178723_h = part(-5.0F, 2.0F, -3.0F, -2.0F, -2.0F, 4, 12, 4, size);
		field_178724_i = part(5.0F, 2.0F, -1.0F, -2.0F, -2.0F, 4, 12, 4, size);
		field_178721_j = part(-1.9F, 12.0F, -2.0F, 0.0F, -2.0F, 4, 12, 4, size);
		field_178722_k = part(1.9F, 12.0F, -2.0F, 0.0F, -2.0F, 4, 12, 4, size);
	}

	private ModelRenderer part(float px, float py, float x, float y, float z, int w, int h, int d, float size) {
		ModelRenderer part = new ModelRenderer(this);
		part.func_78793_a(px, py, 0.0F);
		part.func_78790_a(x, y, z, w, h, d, size);
		return part;
	}

	@Override public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
		// Minecraft scales limbSwing by 0.6662 and leg swing by 1.4, and also poses for sneaking,
		// riding and held items; here arms and legs share one plain cosine swing.
		float swing = (float) Math.cos(limbSwing) * limbSwingAmount;
		field_178723_h.field_78795_f = -swing;
		field_178724_i.field_78795_f = swing;
		field_178721_j.field_78795_f = swing;
		field_178722_k.field_78795_f = -swing;
		field_178723_h.field_78796_g = field_178724_i.field_78796_g = 0.0F;
		field_78116_c.field_78796_g = (float) Math.toRadians(netHeadYaw);
		field_78116_c.field_78795_f = (float) Math.toRadians(headPitch);
	}

	@Override public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		for (ModelRenderer part : new ModelRenderer[]{field_78116_c, field_78115_e, field_178723_h, field_178724_i, field_178721_j, field_178722_k}) part.func_78785_a(scale);
	}
}
