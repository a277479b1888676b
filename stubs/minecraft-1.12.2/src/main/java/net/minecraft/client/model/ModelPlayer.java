// Stand-in for Minecraft 1.12.2's player model.
package net.minecraft.client.model;

public class ModelPlayer extends ModelBiped {
    public ModelPlayer(float size, boolean smallArms) { super(size); }
}
