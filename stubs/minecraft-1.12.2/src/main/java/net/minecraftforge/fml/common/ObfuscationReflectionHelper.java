// Stand-in: FML 1.12.2 private field access by name.
package net.minecraftforge.fml.common;

import java.lang.reflect.*;

public class ObfuscationReflectionHelper {
	public static <T, E> void setPrivateValue(Class<? super T> owner, T instance, E value, String... names) {
		for (String name : names) {
			try {
				Field field = owner.getDeclaredField(name);
				field.setAccessible(true);
				field.set(instance, value);
				return;
			} catch (ReflectiveOperationException ignored) {
				// try the next name
			}
		}
		// A name matching no field throws IllegalArgumentException here, where FML throws
		// UnableToFindFieldException.
		throw new IllegalArgumentException("No field " + String.join("/", names) + " in " + owner.getName());
	}
}
