// Stand-in: Minecraft 1.12.2 block model table.
package net.minecraft.client.renderer;

import net.minecraft.block.*;
import net.minecraft.block.state.*;
import net.minecraft.client.renderer.texture.*;

public class BlockModelShapes {
	public TextureAtlasSprite func_178122_a(IBlockState state) {
		// A made-up atlas cell from the state id; Minecraft takes the model's particle texture.
		int cell = Math.floorMod(Block.func_176210_f(state), 256);
		float u = (cell & 15) / 16.0F, v = (cell >> 4) / 16.0F;
		return new TextureAtlasSprite(u, u + 0.0625F, v, v + 0.0625F);
	}
}
