/*
 * Implements a read-only map of exactly one key and value, taken from the entry given to the
 * constructor. Lookups, equality and hashing compare directly against that pair. The entry, key
 * and value views are built on first request and cached in transient fields.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

final class SingletonMap extends MapFactory {
  private transient ImmutableSet entrySetCache;
  private transient ImmutableSet keySetCache;
  private transient ImmutableCollection valuesCache;
  private transient Map.Entry entry;
  private transient Object key;
  private transient Object value;

  @Override
  public final Set entrySet() {
    return this.entries();
  }

  @Override
  public final Set keySet() {
    return this.keys();
  }

  @Override
  public final Collection values() {
    return this.valueCollection();
  }

  /**
   * Key and value must be non-null, because get, equals, hashCode and toString call their methods
   * directly.
   */
  SingletonMap(Entry entry) {
    this.entry = entry;
    this.key = entry.getKey();
    this.value = entry.getValue();
  }

  /**
   * Uses key.equals, so a lookup with null or any unequal key yields null rather than an
   * exception.
   */
  @Override
  public final Object get(Object key) {
    return this.key.equals(key)?this.value:null;
  }

  @Override
  public final int size() {
    return 1;
  }

  @Override
  public final boolean isEmpty() {
    return false;
  }

  @Override
  public final boolean containsKey(Object key) {
    return this.key.equals(key);
  }

  @Override
  public final boolean containsValue(Object value) {
    return this.value.equals(value);
  }

  @Override
  public final ImmutableSet entries() {
    ImmutableSet result = this.entrySetCache;
    if(result == null) {
      // Reuses the constructor's entry and rebuilds one from key and value only if that field is
      // null.
      Map.Entry e = this.entry;
      if(e == null) {
        e = Maps.immutableEntry(this.key, this.value);
        this.entry = e;
      }

      result = ImmutableSet.of(e);
      this.entrySetCache = result;
    }

    return result;
  }

  @Override
  public final ImmutableSet keys() {
    ImmutableSet result = this.keySetCache;
    if(result == null) {
      result = ImmutableSet.of(this.key);
      this.keySetCache = result;
    }

    return result;
  }

  @Override
  public final ImmutableCollection valueCollection() {
    ImmutableCollection result = this.valuesCache;
    if(result == null) {
      result = new SingletonValues(this.value);
      this.valuesCache = result;
    }

    return result;
  }

  @Override
  public final boolean equals(Object object) {
    boolean result;
    if(object == this) {
      result = true;
    } else if(object instanceof Map) {
      // Any map holding one equal entry compares equal, whatever its class.
      Map map = (Map)object;
      if(map.size() != 1) {
        result = false;
      } else {
        Entry entry = (Entry)map.entrySet().iterator().next();
        result = this.key.equals(entry.getKey()) && this.value.equals(entry.getValue());
      }
    } else {
      result = false;
    }

    return result;
  }

  @Override
  public final int hashCode() {
    // Matches the Map contract: a map hashes to the sum of its entry hashes, and one entry hashes
    // to key hash XOR value hash.
    return this.key.hashCode() ^ this.value.hashCode();
  }

  @Override
  public final String toString() {
    // Renders the pair as {key=value}, for example {a=1}.
    return (new StringBuilder()).append("{").append(this.key.toString()).append("=").append(this.value.toString()).append("}").toString();
  }
}
