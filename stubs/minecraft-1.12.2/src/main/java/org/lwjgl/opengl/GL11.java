// Stand-in: LWJGL OpenGL 1.1 entry points the mod calls; they act on the recorded GL state.
package org.lwjgl.opengl;

import net.minecraft.client.renderer.*;

public class GL11 {
	public static final int GL_QUADS = 7, GL_QUAD_STRIP = 8, GL_FLAT = 0x1D00, GL_SMOOTH = 0x1D01, GL_MODELVIEW = 0x1700, GL_TEXTURE = 0x1702;

	public static void glPushMatrix() { GlStateManager.func_179094_E(); }
	public static void glPopMatrix() { GlStateManager.func_179121_F(); }
	public static void glTranslated(double x, double y, double z) { GlStateManager.func_179137_b(x, y, z); }
}
