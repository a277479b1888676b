// Stand-in: Minecraft 1.12.2 block state property.
package net.minecraft.block.properties;

import java.util.*;

public interface IProperty<T extends Comparable<T>> {
	String func_177701_a();
	Collection<T> func_177700_c();
	String func_177702_a(T value);
}
