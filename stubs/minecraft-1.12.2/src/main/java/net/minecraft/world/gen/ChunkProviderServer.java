// Stand-in: Minecraft 1.12.2 server chunk source.
package net.minecraft.world.gen;

import java.io.*;
import java.util.*;
import net.minecraft.entity.*;
import net.minecraft.util.math.*;
import net.minecraft.world.*;
import net.minecraft.world.chunk.*;
import net.minecraft.world.chunk.storage.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.world.*;

public class ChunkProviderServer implements IChunkProvider {
	public final Map<Long, Chunk> field_73244_f = new HashMap<>();
	public final IChunkLoader chunkLoader;
	public final IChunkGenerator field_186029_c;
	private final WorldServer world;
	private final Set<Long> droppedChunks = new LinkedHashSet<>();

	public ChunkProviderServer(WorldServer world, IChunkLoader loader, IChunkGenerator generator) {
		this.world = world;
		chunkLoader = loader;
		field_186029_c = generator;
	}

	@Override public Chunk func_186026_b(int x, int z) { return field_73244_f.get(ChunkPos.func_77272_a(x, z)); }

	@Override public Chunk func_186025_d(int x, int z) {
		Chunk chunk = func_186026_b(x, z);
		if (chunk != null) return chunk;
		try {
			chunk = chunkLoader.func_75815_a(world, x, z);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		if (chunk == null) chunk = field_186029_c.func_185932_a(x, z);
		field_73244_f.put(ChunkPos.func_77272_a(x, z), chunk);
		MinecraftForge.EVENT_BUS.post(new ChunkEvent.Load(chunk));
		chunk.func_186030_a(this, field_186029_c);
		return chunk;
	}

	public Chunk provideChunk(int x, int z) { return func_186025_d(x, z); }
	public boolean isChunkGeneratedAt(int x, int z) { return func_186026_b(x, z) != null || chunkLoader.isChunkGeneratedAt(x, z); }
	public void queueUnload(Chunk chunk) { droppedChunks.add(ChunkPos.func_77272_a(chunk.x, chunk.z)); }

	/** Saves and drops the chunks queued for unloading. */
	public boolean func_73156_b() {
		// Handles every queued chunk at once, while Minecraft unloads at most 100 per call.
		for (Long key : droppedChunks) {
			Chunk chunk = field_73244_f.remove(key);
			if (chunk == null) continue;
			save(chunk);
			for (Entity entity : chunk.entities()) world.func_72900_e(entity);
			MinecraftForge.EVENT_BUS.post(new ChunkEvent.Unload(chunk));
		}
		droppedChunks.clear();
		return false;
	}

	public boolean func_186027_a(boolean all) {
		// Saves every loaded chunk whether changed or not, while Minecraft skips chunks that need
		// no saving.
		for (Chunk chunk : field_73244_f.values()) save(chunk);
		return true;
	}

	private void save(Chunk chunk) {
		try {
			chunkLoader.func_75816_a(world, chunk);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
