// Stand-in: Minecraft 1.12.2 baked quad.
package net.minecraft.client.renderer.block.model;

public class BakedQuad {
	public final int[] vertexData;

	public BakedQuad(int[] vertexData) { this.vertexData = vertexData; }
}
