// Stand-in: Minecraft 1.12.2 extra item model registration.
package net.minecraft.client.renderer.block.model;

import net.minecraft.item.*;
import net.minecraft.util.*;
import net.minecraftforge.client.model.*;

public class ModelBakery {
	public static void registerItemVariants(Item item, ResourceLocation... names) {
		for (ResourceLocation name : names) ModelLoader.LOCATIONS.add(new ModelResourceLocation(name, "inventory"));
	}
}
