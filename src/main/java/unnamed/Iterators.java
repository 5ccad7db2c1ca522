/*
 * Gives the immutable collections small iterators that need no backing collection: one over a
 * single value and one that walks an array by index. Both throw NoSuchElementException past the
 * end, and remove is left to UnmodifiableIterator. getOnlyElement checks that an iterator has
 * exactly one element left.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator helpers for the immutable collections.
 */
final class Iterators {

    private Iterators() {
    }

    /**
     * Returns an iterator over the one given element.
     */
    static UnmodifiableIterator singletonIterator(final Object element) {
        // A null element is returned like any other.
        return new UnmodifiableIterator() {
            // Flips once, and from then on hasNext stays false.
            private boolean done;

            @Override
            public boolean hasNext() {
                return !done;
            }

            @Override
            public Object next() {
                if (done) {
                    throw new NoSuchElementException();
                }
                done = true;
                return element;
            }
        };
    }

    /**
     * Returns an iterator over the elements of the array, in order.
     */
    static UnmodifiableIterator forArray(final Object[] array) {
        // The array is read live, not copied, so writes to it during iteration show up.
        return new UnmodifiableIterator() {
            // Index of the next element; it equals array.length once the iterator is exhausted.
            private int index;

            @Override
            public boolean hasNext() {
                return index < array.length;
            }

            @Override
            public Object next() {
                if (index >= array.length) {
                    throw new NoSuchElementException();
                }
                return array[index++];
            }
        };
    }

    /**
     * Returns the only element left in the iterator; throws if there is none or more than one.
     */
    static Object getOnlyElement(Iterator iterator) {
        // next throws NoSuchElementException on an empty iterator, so zero elements fail
        // differently from two or more. Example: [a] gives a, while [a, b] throws
        // IllegalArgumentException after consuming a.
        Object first = iterator.next();
        if (iterator.hasNext()) {
            throw new IllegalArgumentException("expected one element");
        }
        return first;
    }
}
