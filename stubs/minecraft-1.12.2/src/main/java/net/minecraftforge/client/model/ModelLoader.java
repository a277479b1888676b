// Stand-in: Forge 1.12.2 model loader.
package net.minecraftforge.client.model;

import java.util.*;
import net.minecraft.client.renderer.block.model.*;
import net.minecraft.item.*;
import net.minecraft.util.registry.*;

public class ModelLoader {
	public static final Set<ModelResourceLocation> LOCATIONS = new LinkedHashSet<>();
	public static final IRegistry<ModelResourceLocation, IBakedModel> BAKED = new RegistrySimple<>();

	/**
	 * Item and meta are ignored; Forge binds the model to them.
	 */
	public static void setCustomModelResourceLocation(Item item, int meta, ModelResourceLocation model) { LOCATIONS.add(model); }

	public static void bake() { for (ModelResourceLocation location : LOCATIONS) BAKED.func_82595_a(location, new SimpleBakedModel()); }
}
