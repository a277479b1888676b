// Stand-in: Minecraft 1.12.2 statistic lookup.
package net.minecraft.stats;

import java.util.*;
import net.minecraft.item.*;

public class StatList {
	private static final Map<Item, StatBase> USE = new HashMap<>();

	/**
	 * Never null here, unlike Minecraft, which gives null for an item without one.
	 */
	public static StatBase func_188057_b(Item item) { return USE.computeIfAbsent(item, i -> new StatBase()); }
}
