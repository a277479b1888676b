// Stand-in: Minecraft 1.12.2 vertex layout.
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
}
