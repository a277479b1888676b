/*
 * Draws EntityAutomatonFlying with ModelAutomatonFlying, a 0.5 shadow and one fixed texture. Forge
 * calls the static register method on the client's ModelRegistryEvent, and register hands a
 * renderer factory for that entity class to RenderingRegistry.
 */
package com.github.alexthe666.iceandfire.client.render.entity;

import com.github.alexthe666.iceandfire.client.model.ModelAutomatonFlying;
import com.github.alexthe666.iceandfire.entity.EntityAutomatonFlying;

import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Side.CLIENT means only a client subscribes this class's register method.
 */
@Mod.EventBusSubscriber(modid = "iceandfire", value = Side.CLIENT)
public class RenderAutomatonFlying extends RenderLiving<EntityAutomatonFlying> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("iceandfire", "textures/models/automaton/automaton_flying.png");

	public RenderAutomatonFlying(RenderManager renderManager) {
		super(renderManager, new ModelAutomatonFlying(), 0.5F);
	}

	@SubscribeEvent
	public static void register(ModelRegistryEvent event) {
		// The constructor reference serves as the factory, so each renderer is built from whatever
		// RenderManager the registry supplies.
		RenderingRegistry.registerEntityRenderingHandler(EntityAutomatonFlying.class, RenderAutomatonFlying::new);
	}

	@Override
	protected ResourceLocation func_110775_a(EntityAutomatonFlying entity) {
		return TEXTURE;
	}
}
