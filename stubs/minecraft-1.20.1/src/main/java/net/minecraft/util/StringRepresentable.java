// Stand-in for Minecraft's StringRepresentable and its enum codec.
package net.minecraft.util;

import java.util.function.Supplier;

public interface StringRepresentable {
    String m_7912_();

    static <E extends Enum<E> & StringRepresentable> EnumCodec<E> m_216439_(Supplier<E[]> values) { return new EnumCodec<>(values.get()); }

    /**
     * Unlike Minecraft's EnumCodec, this one is not a Codec; it only looks names up.
     */
    class EnumCodec<E extends Enum<E> & StringRepresentable> {
        private final E[] values;

        EnumCodec(E[] values) { this.values = values; }

        public E m_262792_(String name, E fallback) {
            for (E value : values) {
                if (value.m_7912_().equals(name)) { return value; }
            }
            return fallback;
        }
    }
}
