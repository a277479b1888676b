// Stand-in: Minecraft 1.12.2 terrain generator of a dimension.
package net.minecraft.world.gen;

import net.minecraft.world.chunk.*;

public interface IChunkGenerator {
	Chunk func_185932_a(int x, int z);
	void func_185931_b(int x, int z);
}
