// Stand-in: Minecraft 1.12.2 integrated server.
package net.minecraft.server;

import java.io.*;
import java.util.*;
import net.minecraft.world.*;
import net.minecraft.world.chunk.storage.*;
import net.minecraft.world.storage.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.world.*;
import net.minecraftforge.fml.common.gameevent.*;
import net.minecraftforge.fml.relauncher.*;

public class MinecraftServer {
	private final SaveHandler saveHandler;
	private final WorldInfo info;
	private final Map<Integer, WorldServer> worlds = new TreeMap<>();

	public MinecraftServer(File saveDir, long seed) {
		saveHandler = new SaveHandler(saveDir);
		info = new WorldInfo(seed);
	}

	public WorldServer getWorld(int dimension) {
		return worlds.computeIfAbsent(dimension, dim -> new WorldServer(this, saveHandler, info, dim));
	}

	public Collection<WorldServer> getWorlds() { return new ArrayList<>(worlds.values()); }

	public void tick() {
		// Advances one shared total time per server tick; the real server advances each world's
		// time inside its tick.
		info.func_82572_b(info.func_82573_f() + 1);
		for (WorldServer world : getWorlds()) {
			MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.START, world));
			world.tick();
			MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.END, world));
		}
	}

	public void save() {
		for (WorldServer world : getWorlds()) world.save();
	}

	public void stop() {
		save();
		for (WorldServer world : getWorlds()) MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(world));
		worlds.clear();
		try {
			RegionFileCache.func_76551_a();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
