/*
 * Returns the JDK's shared empty list, so adding to the result throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * List helpers of the newer screens.
 */
public final class aqk {
    private aqk() {
    }

    /** An empty list that can't be changed. */
    public static <E> List<E> e() {
        return Collections.emptyList();
    }
}
