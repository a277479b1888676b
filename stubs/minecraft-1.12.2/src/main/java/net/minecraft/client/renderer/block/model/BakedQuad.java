// Stand-in: Minecraft 1.12.2 baked quad.
package net.minecraft.client.renderer.block.model;

public class BakedQuad {
}
