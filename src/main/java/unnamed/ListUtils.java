package unnamed;

import java.util.ArrayList;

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
}
