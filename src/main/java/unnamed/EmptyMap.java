/*
 * One shared INSTANCE answers every lookup as empty: get returns null for any key, size is 0 and
 * containsValue is false.
 */
package unnamed;

/**
 * The immutable map without entries.
 */
final class EmptyMap extends MapFactory {
    static final EmptyMap INSTANCE = new EmptyMap();

    private EmptyMap() {
    }

    @Override
    public Object get(Object key) {
        return null;
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public boolean containsValue(Object value) {
        return false;
    }

    /**
     * Entries, keys and values all come from ImmutableSet.emptySet().
     */
    @Override
    public ImmutableSet entries() {
        return ImmutableSet.emptySet();
    }

    @Override
    public ImmutableSet keys() {
        return ImmutableSet.emptySet();
    }

    @Override
    public ImmutableCollection valueCollection() {
        return ImmutableSet.emptySet();
    }
}
