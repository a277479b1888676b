// Stand-in: Minecraft 1.12.2 tessellator.
package net.minecraft.client.renderer;

import java.util.*;

public class Tessellator {
	private static final Tessellator INSTANCE = new Tessellator();
	private final BufferBuilder buffer = new BufferBuilder();

	public static Tessellator func_178181_a() { return INSTANCE; }
	public BufferBuilder func_178180_c() { return buffer; }

	public void func_78381_a() {
		// Records, not draws, the vertices under the bound texture.
		GlStateManager.record(GlStateManager.boundTexture, buffer.vertices);
		buffer.vertices = new ArrayList<>();
	}
}
