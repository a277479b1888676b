// Stand-in for Minecraft 1.12.2's block atlas name.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.*;

public class TextureMap {
    public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");
}
