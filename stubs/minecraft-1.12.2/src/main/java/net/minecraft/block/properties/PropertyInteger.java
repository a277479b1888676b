// Stand-in: Minecraft 1.12.2 integer block property.
package net.minecraft.block.properties;

import java.util.*;

public class PropertyInteger extends PropertyHelper<Integer> {
	protected PropertyInteger(String name, List<Integer> values) { super(name, values); }

	public static PropertyInteger func_177719_a(String name, int min, int max) {
		List<Integer> values = new ArrayList<>();
		// No range check here; Minecraft throws when min is negative or max is not above min.
		for (int i = min; i <= max; i++) values.add(i);
		return new PropertyInteger(name, values);
	}
}
