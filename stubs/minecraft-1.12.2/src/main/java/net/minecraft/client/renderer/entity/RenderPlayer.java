// Stand-in: Minecraft 1.12.2 player renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.*;
import net.minecraft.entity.player.*;
import net.minecraft.util.*;

public class RenderPlayer extends RenderLivingBase<EntityPlayer> {
	private static final ResourceLocation SKIN = new ResourceLocation("textures/entity/steve.png");

	public RenderPlayer(RenderManager renderManager) { super(renderManager, new ModelPlayer(0.0F, false), 0.5F); }

	@Override public ModelPlayer func_177087_b() { return (ModelPlayer) field_77045_g; }
	/**
	 * Always the fixed skin in this stub; Minecraft returns the player's own skin.
	 */
	@Override protected ResourceLocation func_110775_a(EntityPlayer entity) { return SKIN; }
}
