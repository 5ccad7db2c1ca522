/*
 * Read-only view over an mg. Reads pass through, and a(lV) and add(lV) throw, as do AbstractList's
 * default set, add and remove. Nothing is copied, so changes to the wrapped list show through, and
 * a read can still make a wrapped mf replace a slot with its converted form.
 */
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * A lazy string list that can't be changed, over another one; a built message's repeated
 * strings.
 */
public class mr extends AbstractList<String> implements LazyStringList, RandomAccess {
  private final mg list;

  public mr(mg list) {
    this.list = list;
  }

  @Override
  public String get(int index) {
    return list.get(index);
  }

  @Override
  public int size() {
    return list.size();
  }

  @Override
  public ByteData a(int index) {
    return list.a(index);
  }

  @Override
  public void a(lV value) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void add(lV value) {
    throw new UnsupportedOperationException();
  }

  @Override
  public ByteData getByteString(int index) {
    // Delegates to list.a rather than to list.getByteString.
    return list.a(index);
  }
}
