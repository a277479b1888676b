// Stand-in: Minecraft 1.12.2 player model.
package net.minecraft.client.model;

public class ModelPlayer extends ModelBiped {
	public ModelPlayer(float size, boolean smallArms) { super(size); }
}
