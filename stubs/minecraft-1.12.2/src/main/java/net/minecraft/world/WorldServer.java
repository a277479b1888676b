// Stand-in: Minecraft 1.12.2 server world of one dimension, saving under the world folder (DIM<id> for other dimensions).
package net.minecraft.world;

import java.io.*;
import java.util.*;
import net.minecraft.entity.player.*;
import net.minecraft.server.*;
import net.minecraft.server.management.*;
import net.minecraft.world.chunk.storage.*;
import net.minecraft.world.gen.*;
import net.minecraft.world.storage.*;
import net.minecraftforge.common.*;

public class WorldServer extends World {
	private final MinecraftServer server;
	private final ChunkProviderServer chunkProvider;
	private final PlayerChunkMap playerChunkMap = new PlayerChunkMap(this);

	public WorldServer(MinecraftServer server, ISaveHandler saveHandler, WorldInfo info, int dimension) {
		super(saveHandler, info, DimensionManager.createProviderFor(dimension), false);
		this.server = server;
		perWorldStorage = new MapStorage(new File(getChunkSaveLocation(), "data"));
		chunkProvider = new ChunkProviderServer(this, new AnvilChunkLoader(getChunkSaveLocation()), field_73011_w.func_186060_c());
	}

	public File getChunkSaveLocation() {
		int dim = field_73011_w.getDimension();
		return dim == 0 ? saveHandler.func_75765_b() : new File(saveHandler.func_75765_b(), "DIM" + dim);
	}

	@Override public ChunkProviderServer func_72863_F() { return chunkProvider; }
	public ChunkProviderServer getChunkProvider() { return chunkProvider; }
	public PlayerChunkMap getPlayerChunkMap() { return playerChunkMap; }
	@Override public MinecraftServer func_73046_m() { return server; }

	/** Loads the chunks players watch, then ticks blocks and entities and unloads the queued chunks. */
	@Override public void tick() {
		// Every chunk within VIEW_RADIUS of each player is loaded here on each tick; in Minecraft
		// the player chunk map does this loading instead.
		for (EntityPlayer player : new ArrayList<>(field_73010_i))
			for (int x = -PlayerChunkMap.VIEW_RADIUS; x <= PlayerChunkMap.VIEW_RADIUS; x++)
				for (int z = -PlayerChunkMap.VIEW_RADIUS; z <= PlayerChunkMap.VIEW_RADIUS; z++)
					chunkProvider.func_186025_d(((int) Math.floor(player.field_70165_t) >> 4) + x, ((int) Math.floor(player.field_70161_v) >> 4) + z);
		super.tick();
		chunkProvider.func_73156_b();
	}

	public void save() {
		chunkProvider.func_186027_a(true);
		perWorldStorage.func_75744_a();
	}
}
