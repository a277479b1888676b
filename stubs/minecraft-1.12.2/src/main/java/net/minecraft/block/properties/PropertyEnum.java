// Stand-in: Minecraft 1.12.2 enum block property.
package net.minecraft.block.properties;

import java.util.*;

public class PropertyEnum<T extends Enum<T>> extends PropertyHelper<T> {
	protected PropertyEnum(String name, Collection<T> values) { super(name, values); }

	public static <T extends Enum<T>> PropertyEnum<T> func_177709_a(String name, Class<T> type) { return new PropertyEnum<>(name, Arrays.asList(type.getEnumConstants())); }
}
