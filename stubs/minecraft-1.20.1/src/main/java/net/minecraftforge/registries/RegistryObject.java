// Stand-in for Forge's RegistryObject: looks its value up in the registry when asked.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    private final ResourceKey<? extends Registry<?>> key;

    private RegistryObject(ResourceLocation name, ResourceKey<? extends Registry<?>> key) {
        this.name = name;
        this.key = key;
    }

    public static <T, U extends T> RegistryObject<U> create(ResourceLocation name, ResourceKey<? extends Registry<T>> key, String modid) {
        return new RegistryObject<>(name, key);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public T get() {
        // The registry is queried on every call, where Forge binds the value once the registry is
        // filled and returns that.
        T value = (T) BuiltInRegistries.registry((ResourceKey) key).m_7745_(name);
        if (value == null) { throw new NullPointerException("Registry Object not present: " + name); }
        return value;
    }

    public ResourceLocation getId() { return name; }
}
