/*
 * Holds static set helpers shared by the immutable collections; the class can't be instantiated.
 */
package unnamed;

import java.util.Set;

/**
 * Set helpers for the immutable collections.
 */
final class Sets {

    private Sets() {
    }

    /**
     * Set.equals: the other object is a set of the same size holding all of this set's elements.
     */
    static boolean equalsImpl(Set set, Object object) {
        if (set == object) {
            return true;
        }
        if (object instanceof Set) {
            Set other = (Set) object;
            try {
                // Equal sizes plus containsAll mean the sets are equal, so {1, 2} equals {2, 1}. A
                // set that throws on a null or on an element of a foreign type counts as unequal
                // instead of failing.
                return set.size() == other.size() && set.containsAll(other);
            } catch (NullPointerException e) {
                return false;
            } catch (ClassCastException e) {
                return false;
            }
        }
        return false;
    }
}
