/*
 * Binds renderers to two entity types on the client only; the annotation subscribes the static
 * handler to the mod event bus, where the renderer registration event is posted.
 */
package com.github.alexthe666.iceandfire.client;

import com.github.alexthe666.iceandfire.client.render.entity.RenderDragonFireCharge;
import com.github.alexthe666.iceandfire.client.render.entity.RenderSnowVillager;
import com.github.alexthe666.iceandfire.entity.IafEntityRegistry;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client setup on the mod bus: the entity renderers.
 */
@Mod.EventBusSubscriber(modid = "iceandfire", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class IafClientSetup {

    private IafClientSetup() {
    }

    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(IafEntityRegistry.SNOW_VILLAGER.get(), RenderSnowVillager::new);
        // The gold charge reuses RenderDragonFireCharge with its flag set to true, so its
        // constructor is wrapped in a lambda instead of referenced.
        event.registerEntityRenderer(IafEntityRegistry.GOLD_DRAGON_CHARGE.get(), context -> new RenderDragonFireCharge(context, true));
    }
}
