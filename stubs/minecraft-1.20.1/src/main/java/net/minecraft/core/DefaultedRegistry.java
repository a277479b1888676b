// Stand-in for Minecraft's DefaultedRegistry: a registry such as the item registry.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public class DefaultedRegistry<T> extends MappedRegistry<T> {
    public DefaultedRegistry(ResourceKey<? extends Registry<T>> key) { super(key); }
}
