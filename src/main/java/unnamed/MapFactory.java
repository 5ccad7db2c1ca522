package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Base for the immutable maps: every mutator throws, and keys and values are never null since
 * entries go through entryOf.
 */
public abstract class MapFactory implements Serializable, Map {

    /**
     * Returns an empty immutable map.
     */
    public static MapFactory emptyMap() {
        return EmptyMap.INSTANCE;
    }

    /**
     * Returns an immutable map containing the three given entries.
     */
    public static MapFactory of(Object k1, Object v1, Object k2, Object v2, Object k3, Object v3) {
        return new RegularImmutableMap(entryOf(k1, v1), entryOf(k2, v2), entryOf(k3, v3));
    }


    /**
     * Returns an immutable map entry with the specified key and value, neither of which may be null.
     */
    static Map.Entry entryOf(Object key, Object value) {
        // Rejects a null key or value, which lets containsKey treat a null from get as absence.
        return Maps.immutableEntry(Checks.checkNotNull(key, "null key"), Checks.checkNotNull(value, "null value"));
    }

    /**
     * Constructor for use by subclasses.
     */
    MapFactory() {
    }

    @Override
    public abstract Object get(Object key);

    /**
     * Final, so no subclass can make the map mutable.
     */
    @Override
    public final Object put(Object object, Object v1) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public boolean containsKey(Object key) {
        // Correct only because entryOf keeps null values out of the map.
        return get(key) != null;
    }

    /**
     * Returns an immutable set of the mappings in this map.
     */
    public abstract ImmutableSet entries();

    @Override
    public Set entrySet() {
        return entries();
    }

    /**
     * Returns an immutable set of the keys in this map.
     */
    public abstract ImmutableSet keys();

    @Override
    public Set keySet() {
        return keys();
    }

    /**
     * Returns an immutable collection of the values in this map.
     */
    public abstract ImmutableCollection valueCollection();

    @Override
    public Collection values() {
        return valueCollection();
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Any Map whose entry set matches compares equal, whatever its class.
        if (object instanceof Map) {
            Map that = (Map) object;
            return this.entries().equals(that.entrySet());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Derived from entries(), as equals is, so equal maps get equal hash codes.
        return entries().hashCode();
    }

    @Override
    public String toString() {
        return Maps.toStringImpl(this);
    }

    /**
     * Returns a serialization-compatible form of this immutable map.
     */
    Object writeReplace() {
        // Written as parallel key and value arrays and rebuilt through ImmutableMapBuilder on
        // reading.
        return new SerializedForm(this);
    }
}
