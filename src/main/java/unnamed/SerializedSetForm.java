/*
 * Carries an immutable set through Java serialization by keeping its elements as an array.
 */
package unnamed;

import java.io.Serializable;

/**
 * The serialized form of an immutable set: its elements, rebuilt through ImmutableSet.copyOf.
 */
final class SerializedSetForm implements Serializable {
    private final Object[] elements;

    SerializedSetForm(Object[] elements) {
        this.elements = elements;
    }

    /**
     * Serialization calls readResolve after reading, so the reader receives a set rebuilt from the
     * elements instead of this object.
     */
    final Object readResolve() {
        return ImmutableSet.copyOf(elements);
    }
}
