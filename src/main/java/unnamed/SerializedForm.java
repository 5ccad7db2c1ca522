/*
 * Serialization proxy for MapFactory: it flattens the map's entries into parallel key and value
 * arrays, and on deserialization rebuilds an immutable map from them through ImmutableMapBuilder.
 */
package unnamed;

import java.io.Serializable;
import java.util.Map;

final class SerializedForm implements Serializable {
    private final Object[] keys;
    private final Object[] values;

    SerializedForm(MapFactory map) {
        keys = new Object[map.size()];
        values = new Object[map.size()];
        int i = 0;
        for (Map.Entry entry : (Iterable<Map.Entry>) map.entries()) {
            keys[i] = entry.getKey();
            values[i] = entry.getValue();
            // One counter fills both arrays, so each key shares its index with its value.
            i++;
        }
    }

    final Object readResolve() {
        int i = 0;
        final ImmutableMapBuilder builder = new ImmutableMapBuilder();
        for (; i < keys.length; i++) {
            // entryOf rejects a null key or value again while rebuilding.
            builder.entries.add(MapFactory.entryOf(keys[i], values[i]));
        }
        return builder.build();
    }
}
