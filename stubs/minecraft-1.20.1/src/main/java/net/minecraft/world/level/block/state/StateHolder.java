// Stand-in for Minecraft's StateHolder: an owner with property values.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.block.state.properties.Property;

public abstract class StateHolder<O, S> {
    protected final O f_61112_;
    private final Map<Property<?>, Comparable<?>> values;

    protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values) {
        this.f_61112_ = owner;
        this.values = values;
    }

    protected abstract S create(Map<Property<?>, Comparable<?>> values);

    public boolean m_61138_(Property<?> property) { return values.containsKey(property); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + f_61112_);
        }
        return (T) values.get(property);
    }

    /**
     * Makes a new state each call and accepts any value; Minecraft returns a shared prebuilt state
     * and throws on a value the property does not allow.
     */
    public <T extends Comparable<T>, V extends T> S m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + f_61112_);
        }
        Map<Property<?>, Comparable<?>> copy = new LinkedHashMap<>(values);
        copy.put(property, value);
        return create(copy);
    }

    @Override
    public boolean equals(Object o) { return o instanceof StateHolder<?, ?> s && s.f_61112_ == f_61112_ && s.values.equals(values); }
    @Override
    public int hashCode() { return System.identityHashCode(f_61112_) * 31 + values.hashCode(); }
    @Override
    public String toString() { return f_61112_ + (values.isEmpty() ? "" : values.toString()); }
}
