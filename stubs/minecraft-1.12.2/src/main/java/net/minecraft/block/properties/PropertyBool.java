// Stand-in: Minecraft 1.12.2 boolean block property.
package net.minecraft.block.properties;

import java.util.*;

public class PropertyBool extends PropertyHelper<Boolean> {
	protected PropertyBool(String name) { super(name, List.of(true, false)); }

	public static PropertyBool func_177716_a(String name) { return new PropertyBool(name); }
}
