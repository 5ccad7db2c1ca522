/*
 * Collects map entries in a list and turns them into an immutable map whose type is chosen by
 * entry count: the shared empty map, a single-entry map, or a regular map over an entry array.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class ImmutableMapBuilder {

    final ArrayList entries = new ArrayList<>();

    /**
     * Returns a newly-created immutable map.
     */
    public final MapFactory build() {
        MapFactory result;
        // Entries are used as given here; nothing in build copies or checks them.
        switch (entries.size()) {
            case 0:
                result = MapFactory.emptyMap();
                break;
            case 1:
                result = new SingletonMap((Map.Entry) Iterators.getOnlyElement(entries.iterator()));
                break;
            default:
                Map.Entry[] entryArray = (Map.Entry[])entries.toArray(new Map.Entry[entries.size()]);
                result = new RegularImmutableMap(entryArray);
                break;
        }
        return result;
    }
}
