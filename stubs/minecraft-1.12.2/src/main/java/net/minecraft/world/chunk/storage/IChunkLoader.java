// Stand-in: Minecraft 1.12.2 chunk storage.
package net.minecraft.world.chunk.storage;

import java.io.*;
import net.minecraft.world.*;
import net.minecraft.world.chunk.*;

/**
 * Lacks Minecraft's chunkTick and flush methods.
 */
public interface IChunkLoader {
	Chunk func_75815_a(World world, int x, int z) throws IOException;
	void func_75816_a(World world, Chunk chunk) throws IOException;
	boolean isChunkGeneratedAt(int x, int z);
}
