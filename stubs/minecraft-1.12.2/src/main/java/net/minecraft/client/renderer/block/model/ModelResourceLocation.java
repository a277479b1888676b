// Stand-in: Minecraft 1.12.2 model id with variant.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.*;

public class ModelResourceLocation extends ResourceLocation {
	private final String variant;

	public ModelResourceLocation(String id, String variant) { super(id); this.variant = variant.toLowerCase(java.util.Locale.ROOT); }
	public ModelResourceLocation(ResourceLocation id, String variant) { this(id.toString(), variant); }

	@Override public String toString() { return super.toString() + "#" + variant; }
}
