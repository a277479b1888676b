// Stand-in for Minecraft's Registry: ids to values, holders and tags.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public interface Registry<T> extends Iterable<T> {
    ResourceKey<? extends Registry<T>> m_123023_();

    T m_7745_(ResourceLocation id);

    ResourceLocation m_7981_(T value);

    Holder.Reference<T> m_246971_(ResourceKey<T> key);

    Optional<HolderSet.Named<T>> m_203431_(TagKey<T> tag);
}
