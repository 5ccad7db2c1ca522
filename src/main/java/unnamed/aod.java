/*
 * Makes a shallow HashMap copy: the keys and values are shared, and only the map itself is new.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Map helpers of the newer screens.
 */
public final class aod {
    private aod() {
    }

    /** A copy of the map that can go in a bundle. */
    public static <K, V> HashMap<K, V> a(Map<K, V> map) {
        return new HashMap<K, V>(map);
    }
}
