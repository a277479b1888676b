// Stand-in: Minecraft 1.12.2 client chunk cache; in the integrated game it reads the server world's loaded chunks.
package net.minecraft.client.multiplayer;

import net.minecraft.world.*;
import net.minecraft.world.chunk.*;

public class ChunkProviderClient implements IChunkProvider {
	private final World world;
	private final IChunkProvider server;

	public ChunkProviderClient(World world, IChunkProvider server) { this.world = world; this.server = server; }

	@Override public Chunk func_186026_b(int x, int z) { return server.func_186026_b(x, z); }

	@Override public Chunk func_186025_d(int x, int z) {
		Chunk chunk = func_186026_b(x, z);
		return chunk != null ? chunk : new Chunk(world, x, z);
	}
}
