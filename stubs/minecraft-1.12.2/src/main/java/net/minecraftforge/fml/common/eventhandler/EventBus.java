// Stand-in: Forge 1.12.2 event bus.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.*;
import java.util.*;

public class EventBus {
	private final List<Method> listeners = new ArrayList<>();

	/** Registers the static @SubscribeEvent methods of the class, highest priority first. */
	public void register(Class<?> owner) {
		for (Method method : owner.getMethods())
			if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) listeners.add(method);
		listeners.sort(Comparator.comparing(m -> m.getAnnotation(SubscribeEvent.class).priority()));
	}

	public boolean isRegistered(Class<?> owner) {
		for (Method method : listeners) if (method.getDeclaringClass() == owner) return true;
		return false;
	}

	/**
	 * Returns nothing here, where Forge's post returns whether the event was cancelled.
	 */
	public void post(Event event) {
		for (Method method : new ArrayList<>(listeners)) {
			if (!method.getParameterTypes()[0].isInstance(event)) continue;
			try {
				method.invoke(null, event);
			} catch (InvocationTargetException e) {
				if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
				if (e.getCause() instanceof Error) throw (Error) e.getCause();
				throw new RuntimeException(e.getCause());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
