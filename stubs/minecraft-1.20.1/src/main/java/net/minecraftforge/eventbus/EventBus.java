// Stand-in for Forge's event bus: @SubscribeEvent classes, lambdas, priority, cancelling.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(EventPriority priority, boolean receiveCanceled, Class<?> type, Consumer<Event> handler, Set<Class<?>> refused) {
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    /** Registers the static @SubscribeEvent methods of a class (every target here is a class). */
    @Override
    public void register(Object target) {
        for (Method method : ((Class<?>) target).getMethods()) {
            SubscribeEvent sub = method.getAnnotation(SubscribeEvent.class);
            if (sub != null && Modifier.isStatic(method.getModifiers())) {
                add(sub.priority(), sub.receiveCanceled(), method.getParameterTypes()[0], event -> invoke(method, event));
            }
        }
    }

    private static void invoke(Method method, Event event) {
        try {
            method.invoke(null, event);
        } catch (ReflectiveOperationException e) {
            if (e.getCause() instanceof RuntimeException r) { throw r; }
            throw new RuntimeException(e);
        }
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        // The event type of a lambda is not known here; it is found at dispatch (see post).
        addListener(EventPriority.NORMAL, false, null, consumer);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
        add(priority, receiveCanceled, eventType, (Consumer<Event>) consumer);
    }

    private void add(EventPriority priority, boolean receiveCanceled, Class<?> type, Consumer<Event> handler) {
        listeners.add(new Listener(priority, receiveCanceled, type, handler, ConcurrentHashMap.newKeySet()));
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    @Override
    public boolean post(Event event) {
        for (Listener listener : listeners) {
            if (listener.type != null && !listener.type.isInstance(event) || listener.refused.contains(event.getClass()) || event.isCanceled() && !listener.receiveCanceled) {
                continue;
            }
            try {
                listener.handler.accept(event);
            } catch (ClassCastException e) {
                // A lambda listener for another event type fails its parameter cast right at this call (the
                // lambda's own frame is hidden, and a compiled fast throw has no frames at all).
                StackTraceElement[] trace = e.getStackTrace();
                if (listener.type != null || trace.length > 0 && !trace[0].getClassName().equals(EventBus.class.getName())) { throw e; }
                listener.refused.add(event.getClass());
            }
        }
        return event.isCancelable() && event.isCanceled();
    }
}
