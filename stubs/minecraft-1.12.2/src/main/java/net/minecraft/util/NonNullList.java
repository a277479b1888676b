// Stand-in: Minecraft 1.12.2 list without null entries.
package net.minecraft.util;

import java.util.*;

public class NonNullList<E> extends AbstractList<E> {
	private final List<E> list;

	protected NonNullList(List<E> list) { this.list = list; }

	public static <E> NonNullList<E> func_191196_a() { return new NonNullList<>(new ArrayList<>()); }
	public static <E> NonNullList<E> func_191197_a(int size, E fill) { return new NonNullList<>(new ArrayList<>(Collections.nCopies(size, fill))); }

	@Override public E get(int i) { return list.get(i); }
	@Override public E set(int i, E e) { return list.set(i, java.util.Objects.requireNonNull(e)); }
	@Override public void add(int i, E e) { list.add(i, java.util.Objects.requireNonNull(e)); }
	@Override public E remove(int i) { return list.remove(i); }
	@Override public int size() { return list.size(); }
}
