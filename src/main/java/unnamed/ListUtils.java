/*
 * Holds static factories only; the private constructor blocks instances.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * List helpers of the newer screens.
 */
public final class ListUtils {
    private ListUtils() {
    }

    /** A new, empty, changeable list. */
    public static <E> ArrayList<E> newArrayList() {
        return new ArrayList<E>();
    }

    /** The elements as a list that can't be changed. */
    public static <E> List<E> asList(E[] elements) {
        // Arrays.asList is backed by the array, so later writes to elements show through this
        // read-only view.
        return Collections.unmodifiableList(Arrays.asList(elements));
    }
}
