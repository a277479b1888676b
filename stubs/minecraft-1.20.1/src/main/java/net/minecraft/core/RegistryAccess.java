// Stand-in for Minecraft's RegistryAccess: the server's view of all registries.
package net.minecraft.core;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

/**
 * Looks only in the built-in registries, not in data-loaded ones such as damage types.
 */
public class RegistryAccess {
    @SuppressWarnings("unchecked")
    public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
        if (!BuiltInRegistries.REGISTRIES.containsKey(key)) { throw new IllegalStateException("Missing registry: " + key); }
        return (Registry<E>) BuiltInRegistries.REGISTRIES.get(key);
    }
}
