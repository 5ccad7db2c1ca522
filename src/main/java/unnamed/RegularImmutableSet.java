/*
 * Read-only set that iterates its elements in stored order and answers contains by probing a hash
 * table handed in by its caller. Its hash code is also precomputed by the caller and returned as
 * given.
 */
package unnamed;

/**
 * Immutable set of two or more distinct elements, kept in first-seen order, with the hash table
 * that ImmutableSet.construct filled for lookups.
 */
final class RegularImmutableSet extends ImmutableSet {
    private final Object[] elements;
    private final int hashCode;
    private final Object[] table;
    private final int mask;

    RegularImmutableSet(Object[] elements, int hashCode, Object[] table, int mask) {
        this.elements = elements;
        this.hashCode = hashCode;
        this.table = table;
        this.mask = mask;
    }

    @Override
    public int size() {
        return elements.length;
    }

    @Override
    public boolean contains(Object target) {
        if (target == null) {
            return false;
        }
        // Probes as construct placed the elements: from the smeared hash to the next empty slot.
        for (int i = HashMixer.smear(target.hashCode()); true; i++) {
            // The loop ends only at a matching or an empty slot, so the table must keep at least
            // one empty slot.
            Object candidate = table[i & mask];
            if (candidate == null) {
                return false;
            }
            if (candidate.equals(target)) {
                return true;
            }
        }
    }

    @Override
    public UnmodifiableIterator unmodifiableIterator() {
        return Iterators.forArray(elements);
    }

    @Override
    public Object[] toArray() {
        // Returns a copy so callers can't change the set's backing array.
        return elements.clone();
    }

    @Override
    public int hashCode() {
        return hashCode;
    }
}
