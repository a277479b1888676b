// Stand-in: Minecraft 1.12.2 facing block property.
package net.minecraft.block.properties;

import com.google.common.base.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.util.*;

public class PropertyDirection extends PropertyEnum<EnumFacing> {
	protected PropertyDirection(String name, Collection<EnumFacing> values) { super(name, values); }

	public static PropertyDirection func_177712_a(String name, Predicate<EnumFacing> filter) {
		return new PropertyDirection(name, Arrays.stream(EnumFacing.values()).filter(filter::apply).collect(Collectors.toList()));
	}
}
