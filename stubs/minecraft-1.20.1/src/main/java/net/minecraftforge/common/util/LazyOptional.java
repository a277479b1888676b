// Stand-in for Forge's LazyOptional: a capability resolved when used.
package net.minecraftforge.common.util;

import java.util.function.Consumer;
import java.util.function.Supplier;

public final class LazyOptional<T> {
    private final Supplier<T> supplier;

    private LazyOptional(Supplier<T> supplier) { this.supplier = supplier; }
    public static <T> LazyOptional<T> of(Supplier<T> supplier) { return new LazyOptional<>(supplier); }

    public void ifPresent(Consumer<? super T> consumer) {
        // Resolves on each call; Forge's LazyOptional caches the first value.
        T value = supplier.get();
        if (value != null) { consumer.accept(value); }
    }
}
