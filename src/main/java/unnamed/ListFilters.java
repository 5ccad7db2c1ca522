/*
 * Returns a new list of the accepted elements in their original order; the input is left
 * unchanged, and an empty input yields an empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the elements of a list that a predicate accepts.
 */
public final class ListFilters {
    private ListFilters() {
    }

    /** What a filter asks of each element. */
    public interface Predicate<T> {
        boolean apply(T element);
    }

    /**
     * The wildcards let a predicate on a supertype filter a list of a subtype, for example a
     * Predicate<Object> over a List<String>.
     */
    public static <T> List<T> filter(List<? extends T> list, Predicate<? super T> predicate) {
        List<T> result = new ArrayList<T>();
        for (T element : list) {
            if (predicate.apply(element)) {
                result.add(element);
            }
        }
        return result;
    }
}
