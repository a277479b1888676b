// Stand-in for Minecraft 1.12.2's terrain generator of a dimension.
package net.minecraft.world.gen;

import net.minecraft.world.chunk.*;

public interface IChunkGenerator {
    Chunk func_185932_a(int x, int z);
    void func_185931_b(int x, int z);
}
