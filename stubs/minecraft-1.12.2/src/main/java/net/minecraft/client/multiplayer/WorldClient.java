// Stand-in: Minecraft 1.12.2 client world of one dimension, over the server world's chunks.
package net.minecraft.client.multiplayer;

import net.minecraft.entity.*;
import net.minecraft.world.*;
import net.minecraft.world.chunk.*;
import net.minecraft.world.storage.*;
import net.minecraftforge.common.*;

public class WorldClient extends World {
	private final ChunkProviderClient chunkProvider;

	public WorldClient(WorldServer server) {
		super(null, new WorldInfo(server.func_72905_C()), DimensionManager.createProviderFor(server.provider.getDimension()), true);
		chunkProvider = new ChunkProviderClient(this, server.func_72863_F());
	}

	@Override public IChunkProvider func_72863_F() { return chunkProvider; }

	/**
	 * An entity already under the id stays, unlike Minecraft, which removes it first.
	 */
	public void func_73027_a(int id, Entity entity) {
		entity.func_145769_d(id);
		func_72838_d(entity);
	}

	public Entity func_73028_b(int id) {
		Entity entity = func_73045_a(id);
		if (entity != null) func_72900_e(entity);
		return entity;
	}
}
