/*
 * Static helpers that the immutable maps build on: a read-only entry and the standard text form of
 * a map.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Map helpers for the immutable maps.
 */
final class Maps {

    private Maps() {
    }

    /**
     * Returns an entry whose setValue throws.
     */
    static Map.Entry immutableEntry(Object key, Object value) {
        // SimpleImmutableEntry throws UnsupportedOperationException from setValue and is equal to
        // any entry with an equal key and value.
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }

    /**
     * Map.toString: {k1=v1, k2=v2}.
     */
    static String toStringImpl(Map map) {
        // Example: a map of a→1 and b→2 gives {a=1, b=2} in entry-set order, and an empty map
        // gives {}.
        StringBuilder text = new StringBuilder().append('{');
        Iterator entries = map.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            text.append(entry.getKey()).append('=').append(entry.getValue());
            // The separator goes only between entries, so the text has no trailing comma.
            if (entries.hasNext()) {
                text.append(", ");
            }
        }
        return text.append('}').toString();
    }
}
