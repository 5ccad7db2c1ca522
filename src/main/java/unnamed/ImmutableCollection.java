/*
 * Gives read-only collections a common base. Subclasses supply unmodifiableIterator and size, and
 * AbstractCollection builds the read operations such as contains and toArray on top of them. Every
 * single and bulk mutator is final and throws. writeReplace is the serialization hook that
 * subclasses in the package may override.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Iterator;

/**
 * Base of the immutable collections: every mutator throws, and iteration goes through
 * unmodifiableIterator.
 */
public abstract class ImmutableCollection extends AbstractCollection implements Serializable {

    /**
     * Package-private, so only classes in this package can extend it.
     */
    ImmutableCollection() {
    }

    /**
     * Returns an iterator whose remove throws.
     */
    public abstract UnmodifiableIterator unmodifiableIterator();

    @Override
    public Iterator iterator() {
        // Inherited defaults that remove through the iterator, such as removeIf, therefore fail as
        // well, because this iterator's remove throws.
        return unmodifiableIterator();
    }

    @Override
    public final boolean add(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(java.util.Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(java.util.Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(java.util.Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * Serialized as itself; subclasses may give a more compact form.
     */
    Object writeReplace() {
        // Java serialization finds writeReplace by reflection; returning this keeps the default
        // serialized form.
        return this;
    }
}
