// Stand-in for Minecraft's MappedRegistry (also Forge's registry): values by id, with tags.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.registries.IForgeRegistry;

public class MappedRegistry<T> implements Registry<T>, IForgeRegistry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final Map<TagKey<T>, HolderSet.Named<T>> tags = new LinkedHashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    public Holder.Reference<T> register(ResourceLocation id, T value) {
        if (byId.containsKey(id)) { throw new IllegalStateException("Duplicate registration " + id + " in " + key.m_135782_()); }
        Holder.Reference<T> holder = new Holder.Reference<>(ResourceKey.m_135785_(key, id), value);
        byId.put(id, holder);
        // A value registered twice is remapped to the later id here; the real registry rejects
        // duplicate values.
        byValue.put(value, holder);
        return holder;
    }

    /** Binds a tag to the given ids (unknown ids are skipped, as a data load would). */
    public void bindTag(TagKey<T> tag, List<ResourceLocation> ids) {
        // Merges with existing members; the real registry replaces all tag bindings at once.
        List<Holder<T>> members = new ArrayList<>(tags.containsKey(tag) ? tags.get(tag).contents() : List.of());
        for (ResourceLocation id : ids) {
            Holder.Reference<T> holder = byId.get(id);
            if (holder != null && !members.contains(holder)) {
                members.add(holder);
                holder.tags.add(tag);
            }
        }
        tags.put(tag, new HolderSet.Named<>(members));
    }

    public Set<ResourceLocation> keySet() { return byId.keySet(); }
    @Override
    public ResourceKey<? extends Registry<T>> m_123023_() { return key; }

    @Override
    public T m_7745_(ResourceLocation id) {
        Holder.Reference<T> holder = byId.get(id);
        return holder == null ? null : holder.m_203334_();
    }

    @Override
    public ResourceLocation m_7981_(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder == null ? null : holder.m_205785_().m_135782_();
    }

    @Override
    public Holder.Reference<T> m_246971_(ResourceKey<T> k) {
        Holder.Reference<T> holder = byId.get(k.m_135782_());
        if (holder == null) { throw new IllegalStateException("Missing key in " + key.m_135782_() + ": " + k.m_135782_()); }
        return holder;
    }

    @Override
    public Optional<HolderSet.Named<T>> m_203431_(TagKey<T> tag) { return Optional.ofNullable(tags.get(tag)); }
    /**
     * Iterates an identity map, so the order is unspecified; the real registry iterates in
     * registration order.
     */
    @Override
    public Iterator<T> iterator() { return byValue.keySet().iterator(); }

    @Override
    public ResourceKey<Registry<T>> getRegistryKey() {
        @SuppressWarnings("unchecked")
        ResourceKey<Registry<T>> k = (ResourceKey<Registry<T>>) key;
        return k;
    }
}
