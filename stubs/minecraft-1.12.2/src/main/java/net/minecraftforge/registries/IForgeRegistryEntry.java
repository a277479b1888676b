// Stand-in: Forge 1.12.2 registry entry with its registry name.
package net.minecraftforge.registries;

import net.minecraft.util.*;

public interface IForgeRegistryEntry<V> {
	ResourceLocation getRegistryName();

	@SuppressWarnings("unchecked")
	class Impl<T> implements IForgeRegistryEntry<T> {
		private ResourceLocation registryName;

		/**
		 * Overwrites an existing name, where Forge throws IllegalStateException.
		 */
		public final T setRegistryName(ResourceLocation name) { registryName = name; return (T) this; }
		public final T setRegistryName(String modid, String name) { return setRegistryName(new ResourceLocation(modid, name)); }
		@Override public final ResourceLocation getRegistryName() { return registryName; }
	}
}
