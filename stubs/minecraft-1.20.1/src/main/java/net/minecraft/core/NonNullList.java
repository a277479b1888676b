// Stand-in for Minecraft's NonNullList.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Arrays;

public class NonNullList<E> extends ArrayList<E> {
    @SafeVarargs
    public static <E> NonNullList<E> m_122783_(E defaultValue, E... values) {
        NonNullList<E> list = new NonNullList<>();
        // Stays growable and null-accepting, unlike the real fixed-size list.
        list.addAll(Arrays.asList(values));
        return list;
    }
}
