// Stand-in for Minecraft's BuiltInRegistries: every registry of the running game, made on first use.
package net.minecraft.core.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.DefaultedRegistry;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

public final class BuiltInRegistries {
    public static final Map<ResourceKey<?>, MappedRegistry<?>> REGISTRIES = new LinkedHashMap<>();
    public static final DefaultedRegistry<Item> f_257033_ = new DefaultedRegistry<>(Registries.f_256913_);

    static {
        REGISTRIES.put(Registries.f_256747_, new MappedRegistry<>(Registries.f_256747_));
        REGISTRIES.put(Registries.f_256913_, f_257033_);
    }

    private BuiltInRegistries() {
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> MappedRegistry<T> registry(ResourceKey<? extends Registry<T>> key) {
        // An unknown key makes and stores a new empty registry here, where the game fixes its
        // registries at bootstrap.
        return (MappedRegistry<T>) REGISTRIES.computeIfAbsent(key, k -> new MappedRegistry<>(key));
    }
}
