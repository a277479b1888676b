// Stand-in: Forge 1.12.2 biome type tags.
package net.minecraftforge.common;

import java.util.*;
import net.minecraft.world.biome.*;

public class BiomeDictionary {
	public enum Type { HOT, COLD, SPARSE, DENSE, WET, DRY, SAVANNA, JUNGLE, MESA, PLAINS, SNOWY, SANDY, SWAMP, OCEAN, RIVER, BEACH, DEAD, SPOOKY }

	private static final Map<Biome, Set<Type>> TYPES = new HashMap<>();

	public static void addTypes(Biome biome, Type... types) {
		Set<Type> set = TYPES.computeIfAbsent(biome, b -> EnumSet.noneOf(Type.class));
		Collections.addAll(set, types);
	}

	/**
	 * An untyped biome gives an empty set; Forge guesses its types first.
	 */
	public static Set<Type> getTypes(Biome biome) { return Collections.unmodifiableSet(TYPES.getOrDefault(biome, EnumSet.noneOf(Type.class))); }
}
