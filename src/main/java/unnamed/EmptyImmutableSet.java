/*
 * One shared INSTANCE answers every query as empty: size 0, contains false for any target, and an
 * iterator over a new zero-length array.
 */
package unnamed;

/**
 * The immutable set without elements.
 */
final class EmptyImmutableSet extends ImmutableSet {
    static final EmptyImmutableSet INSTANCE = new EmptyImmutableSet();

    private EmptyImmutableSet() {
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public boolean contains(Object target) {
        return false;
    }

    @Override
    public UnmodifiableIterator unmodifiableIterator() {
        return Iterators.forArray(new Object[0]);
    }

    /**
     * If the set is read back by serialization, it resolves to INSTANCE, so only one empty set
     * exists.
     */
    Object readResolve() {
        return INSTANCE;
    }
}
