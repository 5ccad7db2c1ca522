/*
 * Static array helper, not instantiable.
 */
package unnamed;

import java.util.Arrays;

/**
 * Array helpers for the immutable collections.
 */
final class ObjectArrays {

    private ObjectArrays() {
    }

    /**
     * Returns an array of the same component type with the given length.
     */
    static Object[] copyWithLength(Object[] array, int length) {
        // Arrays.copyOf keeps the runtime component type, truncates when the length is shorter and
        // pads with nulls when it is longer.
        return Arrays.copyOf(array, length);
    }
}
