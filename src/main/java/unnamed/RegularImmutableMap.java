/*
 * Read-only map that keeps its entries twice: once in the given order for size, the views and
 * value scans, and once in an open-addressed hash table for get. The constructor fills the table
 * and rejects repeated keys. The entry, key and value views are built on first use and cached.
 */
package unnamed;

import java.util.Map;

/**
 * Immutable map of two or more entries, iterated in the order given, with a hash table of the
 * entries for lookups by key.
 */
final class RegularImmutableMap extends MapFactory {
    private final Map.Entry[] entries;
    private final Map.Entry[] table;
    /**
     * This is tableSize - 1. Because the size is a power of two, i & mask wraps any probe index
     * back into the table.
     */
    private final int mask;
    private transient ImmutableSet entrySetCache;
    private transient ImmutableSet keySetCache;
    private transient ImmutableCollection valuesCache;

    RegularImmutableMap(Map.Entry... entries) {
        this.entries = entries;
        // A power-of-two table at most half full, probed linearly like ImmutableSet's.
        int tableSize = Integer.highestOneBit(entries.length) << 2;
        this.table = new Map.Entry[tableSize];
        this.mask = tableSize - 1;
        for (Map.Entry entry : entries) {
            // Keys must be non-null, because a null key fails at hashCode with a
            // NullPointerException.
            Object key = entry.getKey();
            int i = HashMixer.smear(key.hashCode());
            // Probes slot by slot from the smeared hash until it finds a free one, checking each
            // occupied slot for an equal key on the way.
            while (table[i & mask] != null) {
                Checks.checkArgument(!key.equals(table[i & mask].getKey()), "duplicate key: " + key);
                i++;
            }
            table[i & mask] = entry;
        }
    }

    @Override
    public Object get(Object key) {
        if (key == null) {
            return null;
        }
        // Stops at the first empty slot, which the constructor's sizing guarantees exists. i &
        // mask wraps past the end of the table.
        for (int i = HashMixer.smear(key.hashCode()); true; i++) {
            Map.Entry candidate = table[i & mask];
            if (candidate == null) {
                return null;
            }
            if (key.equals(candidate.getKey())) {
                return candidate.getValue();
            }
        }
    }

    @Override
    public int size() {
        return entries.length;
    }

    @Override
    public boolean containsValue(Object value) {
        // A null argument returns false without scanning; otherwise every entry's value is
        // compared in order.
        if (value == null) {
            return false;
        }
        for (Map.Entry entry : entries) {
            if (entry.getValue().equals(value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public ImmutableSet entries() {
        ImmutableSet result = entrySetCache;
        if (result == null) {
            result = ImmutableSet.copyOf(entries);
            entrySetCache = result;
        }
        return result;
    }

    @Override
    public ImmutableSet keys() {
        ImmutableSet result = keySetCache;
        if (result == null) {
            Object[] keys = new Object[entries.length];
            for (int i = 0; i < entries.length; i++) {
                keys[i] = entries[i].getKey();
            }
            result = ImmutableSet.copyOf(keys);
            keySetCache = result;
        }
        return result;
    }

    @Override
    public ImmutableCollection valueCollection() {
        ImmutableCollection result = valuesCache;
        if (result == null) {
            final Object[] values = new Object[entries.length];
            for (int i = 0; i < entries.length; i++) {
                values[i] = entries[i].getValue();
            }
            // Values may repeat, so they are a plain collection in entry order, not a set.
            result = new ImmutableCollection() {
                @Override
                public int size() {
                    return values.length;
                }

                @Override
                public UnmodifiableIterator unmodifiableIterator() {
                    return Iterators.forArray(values);
                }
            };
            valuesCache = result;
        }
        return result;
    }
}
