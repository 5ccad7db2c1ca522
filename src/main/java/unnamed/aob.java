/*
 * Copies any Iterable into a new ArrayList in iteration order; null elements are kept, and a null
 * argument fails with NullPointerException.
 */
package unnamed;

import java.util.ArrayList;

/**
 * List helpers of the newer screens.
 */
public final class aob {
    private aob() {
    }

    /** The elements in a new list that can be changed. */
    public static <E> ArrayList<E> a(Iterable<? extends E> elements) {
        ArrayList<E> list = new ArrayList<E>();
        for (E element : elements) {
            list.add(element);
        }
        return list;
    }
}
