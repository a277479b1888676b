// Stand-in: Forge 1.12.2 dimension id table.
package net.minecraftforge.common;

import java.util.*;
import net.minecraft.world.*;

public class DimensionManager {
	private static final Map<Integer, DimensionType> DIMENSIONS = new TreeMap<>(Map.of(0, DimensionType.OVERWORLD));

	/**
	 * A taken id is overwritten here; Forge throws instead.
	 */
	public static void registerDimension(int id, DimensionType type) { DIMENSIONS.put(id, type); }

	public static boolean isDimensionRegistered(int id) { return DIMENSIONS.containsKey(id); }
	public static DimensionType getProviderType(int id) { return DIMENSIONS.get(id); }
	public static Integer[] getStaticDimensionIDs() { return DIMENSIONS.keySet().toArray(new Integer[0]); }

	public static WorldProvider createProviderFor(int id) {
		WorldProvider provider = DIMENSIONS.get(id).func_186070_d();
		provider.setDimension(id);
		return provider;
	}
}
