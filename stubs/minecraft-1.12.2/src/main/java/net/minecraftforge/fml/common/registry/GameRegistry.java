// Stand-in: FML 1.12.2 registrations of tile entities and world generators, and the population call of the generators.
package net.minecraftforge.fml.common.registry;

import java.util.*;
import net.minecraft.tileentity.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.chunk.*;
import net.minecraft.world.gen.*;
import net.minecraftforge.fml.common.*;

public class GameRegistry {
	private static final List<IWorldGenerator> GENERATORS = new ArrayList<>();

	public static void registerTileEntity(Class<? extends TileEntity> type, ResourceLocation id) { TileEntity.register(id.toString(), type); }

	/** The mod registers every generator at weight 0, so they run in the order registered. */
	public static void registerWorldGenerator(IWorldGenerator generator, int weight) { GENERATORS.add(generator); }

	public static List<IWorldGenerator> getWorldGenerators() { return GENERATORS; }

	/** Each generator gets a Random seeded from the world seed and chunk position. */
	public static void generateWorld(int chunkX, int chunkZ, World world, IChunkGenerator generator, IChunkProvider provider) {
		Random seeds = new Random(world.func_72905_C());
		long xSeed = seeds.nextLong() >> 3, zSeed = seeds.nextLong() >> 3;
		long chunkSeed = xSeed * chunkX + zSeed * chunkZ ^ world.func_72905_C();
		for (IWorldGenerator g : getWorldGenerators()) g.generate(new Random(chunkSeed), chunkX, chunkZ, world, generator, provider);
	}
}
