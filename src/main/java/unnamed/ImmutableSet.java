package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

/**
 * A {@link Set} whose contents will never change.
 */
public abstract class ImmutableSet extends ImmutableCollection implements Set {

    /**
     * Returns an unmodifiable iterator across the elements in this collection.
     */
    @Override
    public Iterator iterator() {
        // Iteration is whatever the subclass's unmodifiableIterator() returns.
        return unmodifiableIterator();
    }
/**
 * Returns the empty immutable set.
 */
    public static ImmutableSet emptySet() {
        return  EmptyImmutableSet.INSTANCE;
    }

/**
 * Returns an immutable set containing the single given element.
 */
    public static ImmutableSet of(Object element) {
        return new SingletonSet(element);
    }

/**
 * Returns an immutable set of the distinct given elements, in the order each first appears.
 */
    private static ImmutableSet construct(Object... elements) {
        // Open addressing with linear probing in a power-of-two table; hashCode sums the hashes of
        // distinct elements, as Set.hashCode does.
        int tableSize;
        Object[] table;
        int mask;
        int hashCode;
        // Example: 8 inputs with 3 distinct values use 32 slots; chooseTableSize(3) is 8 and 32 >
        // 16, so the loop runs again with the 3 elements and 8 slots.
        do {
            tableSize = chooseTableSize(elements.length);
            table = new Object[tableSize];
            mask = tableSize - 1;
            hashCode = 0;
            // Stays null until a duplicate is seen, so input without duplicates is never copied.
            ArrayList distinctElements = null;
            int eltIndex = 0;
            while (eltIndex < elements.length) {
                Object element = elements[eltIndex];
                // A null element throws NullPointerException here.
                int hash = element.hashCode();
                int i = HashMixer.smear(hash);
                while (true) {
                    // The mask wraps probing past the end of the table back to slot 0.
                    int index = i & mask;
                    Object value = table[index];
                    if (value == null) {
                        if (distinctElements != null) {
                            // Once a duplicate was seen, every distinct element is collected.
                            distinctElements.add(element);
                        }
                        table[index] = element;
                        // Only the first occurrence adds its hash.
                        hashCode += hash;
                    } else {
                        if (!value.equals(element)) {
                            // Occupied by another element: probe the next slot.
                            i++;
                            continue;
                        }
                        if (distinctElements == null) {
                            // This is the first duplicate element we've seen. Initialize
                            // distinctElements to contain all previous elements.
                            distinctElements = new ArrayList(elements.length);
                            for (int j = 0; j < eltIndex; j++) {
                                distinctElements.add(elements[j]);
                            }
                        }
                    }
                    eltIndex++;
                    break;
                }
            }
            if (distinctElements != null) {
                // Duplicates are dropped in first-seen order: {a, b, a} becomes {a, b}.
                elements = distinctElements.toArray();
            }
            // One distinct value gets the compact form, including input that repeats a single
            // value.
            if (elements.length == 1) {
                Object element = elements[0];
                return new SingletonSet(element, hashCode);
            }
            // Build again if the table is more than twice the size needed for the distinct elements
        } while (tableSize > chooseTableSize(elements.length) * 2);
        return new RegularImmutableSet(elements, hashCode, table, mask);
    }

    // We use power-of-2 tables, and this is the highest int that's a power of 2
    private static final int MAX_TABLE_SIZE = 1 << (Integer.SIZE - 2);

    // From this many elements on, the table gets the maximum size
    private static final int CUTOFF = MAX_TABLE_SIZE / 2;

    /**
     * Returns a power-of-two size for the backing table of a set with the given number of elements.
     *
     * @throws IllegalArgumentException if setSize is not below {@code MAX_TABLE_SIZE}
     */
    private static int chooseTableSize(int setSize) {
        if (setSize < CUTOFF) {
            // Keeps the table under half full: 5 or 7 elements give highestOneBit 4, shifted to 16
            // slots; 8 give 32.
            return Integer.highestOneBit(setSize) << 2;
        }

        // The table can't be completely full or we'll get infinite reprobes
        Checks.checkArgument(setSize < MAX_TABLE_SIZE, "collection too large");
        return MAX_TABLE_SIZE;
    }

    /**
     * Returns an immutable set of the distinct given elements; the array is copied before the set
     * is built.
     */
    public static ImmutableSet copyOf(Object[] elements) {
        ImmutableSet result;
        switch (elements.length) {
            case 0:
                result = EmptyImmutableSet.INSTANCE;
                break;
            case 1:
                result = of(elements[0]);
                break;
            default:
                // Cloned so construct never writes to or keeps the caller's array.
                result = construct((Object[]) elements.clone());
        }
        return result;

    }

    ImmutableSet() {
    }

    /**
     * Returns whether {@link #equals} may first compare the hash codes of two such sets.
     */
    boolean isPartialView() {
        // False disables the hash-code shortcut in equals unless both sets override this.
        return false;
    }

    /**
     * Returns {@code false} early when both sets allow it and their hash codes differ; otherwise
     * compares with {@link Sets#equalsImpl}.
     */
    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof ImmutableSet && isPartialView()
                && ((ImmutableSet) object).isPartialView()
                && hashCode() != object.hashCode()) {
            return false;
        }
        return Sets.equalsImpl(this, object);
    }

    @Override
    public int hashCode() {
        int hash = 0;
        Iterator i = this.iterator();
        while (i.hasNext()) {
            Object obj = i.next();
            // Sums element hashes as Set.hashCode requires; overflow wraps.
            hash += obj != null ? obj.hashCode() : 0;
        }
        return hash;
    }

    @Override
    public abstract UnmodifiableIterator unmodifiableIterator();

    @Override
    Object writeReplace() {
        // Serialized as a plain array of the elements.
        return new SerializedSetForm(toArray());
    }
}
