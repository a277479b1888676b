// Stand-in: Minecraft 1.12.2 map-backed registry.
package net.minecraft.util.registry;

import java.util.*;

public class RegistrySimple<K, V> implements IRegistry<K, V> {
	/**
	 * Iterates in insertion order; vanilla's HashMap gives no order.
	 */
	protected final Map<K, V> registryObjects = new LinkedHashMap<>();

	@Override public V func_82594_a(K key) { return registryObjects.get(key); }
	@Override public void func_82595_a(K key, V value) { registryObjects.put(key, value); }
	@Override public Set<K> func_148742_b() { return registryObjects.keySet(); }
	@Override public Iterator<V> iterator() { return registryObjects.values().iterator(); }
}
