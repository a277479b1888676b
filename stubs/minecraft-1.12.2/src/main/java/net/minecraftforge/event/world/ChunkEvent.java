// Stand-in: Forge 1.12.2 chunk events.
package net.minecraftforge.event.world;

import net.minecraft.world.chunk.*;

public class ChunkEvent extends WorldEvent {
	private final Chunk chunk;

	public ChunkEvent(Chunk chunk) { super(chunk.func_177412_p()); this.chunk = chunk; }

	public Chunk getChunk() { return chunk; }

	public static class Load extends ChunkEvent {
		public Load(Chunk chunk) { super(chunk); }
	}

	public static class Unload extends ChunkEvent {
		public Unload(Chunk chunk) { super(chunk); }
	}
}
