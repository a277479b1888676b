// Stand-in for Forge's ObfuscationReflectionHelper: sets a field by its SRG name.
package net.minecraftforge.fml.util;

import java.lang.reflect.Field;

public final class ObfuscationReflectionHelper {
    private ObfuscationReflectionHelper() {
    }

    public static <T, E> void setPrivateValue(Class<? super T> classToAccess, T instance, E value, String fieldName) {
        try {
            // The name is looked up exactly as given, whereas Forge first maps the SRG name to the
            // runtime field name.
            Field field = classToAccess.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(instance, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to set " + fieldName + " on " + classToAccess.getName(), e);
        }
    }
}
