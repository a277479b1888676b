// Stand-in: Forge 1.12.2 model bake event.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.block.model.*;
import net.minecraft.util.registry.*;
import net.minecraftforge.fml.common.eventhandler.*;

public class ModelBakeEvent extends Event {
	private final IRegistry<ModelResourceLocation, IBakedModel> registry;

	/**
	 * Unlike Forge, no model manager or model loader is carried.
	 */
	public ModelBakeEvent(IRegistry<ModelResourceLocation, IBakedModel> registry) { this.registry = registry; }

	public IRegistry<ModelResourceLocation, IBakedModel> getModelRegistry() { return registry; }
}
