// Stand-in: Minecraft 1.12.2 texture binder; the bound texture is recorded.
package net.minecraft.client.renderer.texture;

import net.minecraft.client.renderer.*;
import net.minecraft.util.*;

public class TextureManager {
	public void func_110577_a(ResourceLocation texture) { GlStateManager.boundTexture = texture; }
}
