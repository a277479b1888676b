// Stand-in: Minecraft 1.12.2 registry with numeric ids; doubles as the Forge registry of its type.
package net.minecraft.util.registry;

import java.util.*;
import net.minecraft.util.*;
import net.minecraftforge.registries.*;

public class RegistryNamespaced<K, V> extends RegistrySimple<K, V> implements IForgeRegistry<V> {
	private final List<V> byId = new ArrayList<>();
	private final Map<V, Integer> ids = new IdentityHashMap<>();

	/**
	 * Gives each put the next id, unlike vanilla's register, which takes an explicit id.
	 */
	@Override public void func_82595_a(K key, V value) {
		super.func_82595_a(key, value);
		ids.put(value, byId.size());
		byId.add(value);
	}

	public int func_148757_b(V value) { return ids.getOrDefault(value, -1); }
	public V func_148754_a(int id) { return id >= 0 && id < byId.size() ? byId.get(id) : null; }

	@SuppressWarnings("unchecked")
	@Override public void register(V value) { func_82595_a((K) ((IForgeRegistryEntry<?>) value).getRegistryName(), value); }
	@SuppressWarnings("unchecked")
	@Override public V getValue(ResourceLocation key) { return func_82594_a((K) key); }
	@Override public Collection<V> getValuesCollection() { return registryObjects.values(); }
}
