// Stand-in for Minecraft's Holder: a registered value with its tags.
package net.minecraft.core;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T m_203334_();

    boolean m_203656_(TagKey<T> tag);

    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;
        /**
         * Grows via MappedRegistry.bindTag; real holders replace their tag set on rebind.
         */
        final Set<TagKey<T>> tags = new HashSet<>();

        public Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public ResourceKey<T> m_205785_() { return key; }
        @Override
        public T m_203334_() { return value; }
        @Override
        public boolean m_203656_(TagKey<T> tag) { return tags.contains(tag); }
    }
}
