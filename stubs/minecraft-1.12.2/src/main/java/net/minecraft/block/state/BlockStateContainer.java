// Stand-in: Minecraft 1.12.2 table of a block's states.
package net.minecraft.block.state;

import java.util.*;
import net.minecraft.block.*;
import net.minecraft.block.properties.*;

public class BlockStateContainer {
	private final Map<Map<IProperty<?>, Comparable<?>>, IBlockState> states = new HashMap<>();
	private final List<IBlockState> valid = new ArrayList<>();
	public final List<IProperty<?>> properties;

	public BlockStateContainer(Block block, IProperty<?>... properties) {
		// Keeps the given order, where Minecraft sorts properties by name and throws on a
		// duplicate name, so the order of valid states can differ.
		this.properties = List.of(properties);
		List<Map<IProperty<?>, Comparable<?>>> combos = new ArrayList<>();
		combos.add(new LinkedHashMap<>());
		for (IProperty<?> property : properties) {
			List<Map<IProperty<?>, Comparable<?>>> next = new ArrayList<>();
			for (Map<IProperty<?>, Comparable<?>> combo : combos) {
				for (Comparable<?> value : property.func_177700_c()) {
					Map<IProperty<?>, Comparable<?>> copy = new LinkedHashMap<>(combo);
					copy.put(property, value);
					next.add(copy);
				}
			}
			combos = next;
		}
		for (Map<IProperty<?>, Comparable<?>> combo : combos) {
			IBlockState state = new StateImplementation(block, combo);
			states.put(combo, state);
			valid.add(state);
		}
	}

	public IBlockState func_177621_b() { return valid.get(0); }

	public class StateImplementation implements IBlockState {
		private final Block block;
		private final Map<IProperty<?>, Comparable<?>> values;

		StateImplementation(Block block, Map<IProperty<?>, Comparable<?>> values) { this.block = block; this.values = values; }

		@Override public Block func_177230_c() { return block; }

		@Override public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
			Map<IProperty<?>, Comparable<?>> copy = new LinkedHashMap<>(values);
			if (copy.put(property, value) == null || !states.containsKey(copy)) throw new IllegalArgumentException("Cannot set " + property + " to " + value + " on " + block.getRegistryName());
			return states.get(copy);
		}

		@SuppressWarnings("unchecked")
		@Override public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
			if (!values.containsKey(property)) throw new IllegalArgumentException("No property " + property + " on " + block.getRegistryName());
			return (T) values.get(property);
		}

		/**
		 * Prints map braces with ", " between pairs; Minecraft prints the name, then
		 * [key=value,...] with bare commas.
		 */
		@Override public String toString() { return block.getRegistryName() + (values.isEmpty() ? "" : values.toString()); }
	}
}
