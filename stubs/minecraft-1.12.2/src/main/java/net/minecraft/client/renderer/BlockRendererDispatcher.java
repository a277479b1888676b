// Stand-in: Minecraft 1.12.2 block renderer.
package net.minecraft.client.renderer;

import java.util.*;
import net.minecraft.block.state.*;

public class BlockRendererDispatcher {
	private final BlockModelShapes shapes = new BlockModelShapes();

	public BlockModelShapes func_175023_a() { return shapes; }

	public void func_175016_a(IBlockState state, float brightness) {
		List<double[]> corners = new ArrayList<>();
		// Records a bare unit cube, not the block's model.
		for (int i = 0; i < 8; i++) corners.add(new double[]{i & 1, i >> 1 & 1, i >> 2 & 1, 0, 0, brightness, brightness, brightness, 1, 0, 0});
		GlStateManager.record(state, corners);
	}
}
