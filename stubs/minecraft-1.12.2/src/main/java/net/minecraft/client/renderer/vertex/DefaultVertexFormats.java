// Stand-in: Minecraft 1.12.2 vertex layouts.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
	/**
	 * Both formats hold no elements here.
	 */
	public static final VertexFormat field_181709_i = new VertexFormat();
	public static final VertexFormat field_181704_d = new VertexFormat();
}
