// Stand-in: Minecraft 1.12.2 property base.
package net.minecraft.block.properties;

import java.util.*;

public abstract class PropertyHelper<T extends Comparable<T>> implements IProperty<T> {
	private final String name;
	private final List<T> values;

	protected PropertyHelper(String name, Collection<T> values) { this.name = name; this.values = List.copyOf(values); }

	@Override public String func_177701_a() { return name; }
	@Override public Collection<T> func_177700_c() { return values; }
	/**
	 * Names each value by its lowercased toString; Minecraft's PropertyEnum uses the value's
	 * getName instead.
	 */
	@Override public String func_177702_a(T value) { return value.toString().toLowerCase(Locale.ROOT); }
	@Override public String toString() { return name; }
}
