/*
 * Implements a read-only collection holding one value, used by SingletonMap for its values view;
 * its iterators come from Iterators.singletonIterator.
 */
package unnamed;

import java.util.Iterator;

final class SingletonValues extends ImmutableCollection {
    private Object element;

    @Override
    public final Iterator iterator() {
        return Iterators.singletonIterator(this.element);
    }

    SingletonValues(Object e) {
        this.element = e;
    }

    @Override
    public final boolean contains(Object object) {
        // Uses element.equals, so the element must not be null.
        return this.element.equals(object);
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final UnmodifiableIterator unmodifiableIterator() {
        return Iterators.singletonIterator(this.element);
    }
}
