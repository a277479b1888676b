// Stand-in: Minecraft 1.12.2 block atlas name.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.*;

public class TextureMap {
	public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");
}
