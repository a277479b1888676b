package com.github.alexthe666.iceandfire.client.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

/**
 * Base of the mod's models: remembers a default pose of all parts and can return to it.
 */
public abstract class ModelDragonBase extends ModelBase {
	private final Map<ModelRenderer, float[]> defaultPose = new HashMap<>();

	/**
	 * Records the pivot and angles every part of this model has now as its default pose.
	 */
	public void updateDefaultPose() {
		for (ModelRenderer part : this.field_78092_r) {
			defaultPose.put(part, new float[] { part.field_78800_c, part.field_78797_d, part.field_78798_e, part.field_78795_f, part.field_78796_g, part.field_78808_h });
		}
	}

	/**
	 * Puts every part recorded by updateDefaultPose back to that pose.
	 */
	public void resetToDefaultPose() {
		defaultPose.forEach((part, pose) -> {
			part.func_78793_a(pose[0], pose[1], pose[2]);
			setRotateAngle(part, pose[3], pose[4], pose[5]);
		});
	}

	public abstract void setRotateAngle(ModelRenderer modelRenderer, float x, float y, float z);

	/**
	 * Poses the model as a statue.
	 */
	public abstract void renderStatue();
}
