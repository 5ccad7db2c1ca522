/*
 * String list that stores each element in the form it arrived in, a String or lV bytes, and
 * converts only on access. get turns bytes into a String, and a(int) turns an element into
 * ByteData, each writing the converted form back into the slot. Changes bump modCount so that
 * AbstractList's iterators detect them.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.RandomAccess;

/**
 * The growable lazy string list: values stay as read (String or bytes) until asked for.
 */
public class mf extends AbstractList<String> implements LazyStringList, RandomAccess {
  /** The shared empty list, which can't be changed. */
  public static final LazyStringList a = new mr(new mf());

  /**
   * Each slot holds a String, an lV or a ByteData, depending on how it was added and last read.
   */
  private final ArrayList<Object> values;

  public mf() {
    values = new ArrayList<Object>();
  }

  public mf(mg other) {
    values = new ArrayList<Object>(other.size());
    for (int i = 0; i < other.size(); i++) {
      // From another mf the stored objects are copied as they are, so nothing is converted; any
      // other list gives Strings.
      values.add(other instanceof mf ? ((mf) other).values.get(i) : other.get(i));
    }
  }

  @Override
  public String get(int index) {
    Object value = values.get(index);
    if (value instanceof String) {
      return (String) value;
    }
    lV bytes = (lV) value;
    String text = bytes.d();
    // The String replaces the bytes only when e() is true; otherwise each get converts again.
    if (bytes.e()) {
      values.set(index, text);
    }
    return text;
  }

  @Override
  public int size() {
    return values.size();
  }

  @Override
  public String set(int index, String value) {
    Object old = values.set(index, value);
    modCount++;
    // The old value comes back as a String, converted if it was stored as bytes.
    return old instanceof String ? (String) old : ((lV) old).d();
  }

  @Override
  public void add(int index, String value) {
    values.add(index, value);
    modCount++;
  }

  @Override
  public String remove(int index) {
    Object old = values.remove(index);
    modCount++;
    return old instanceof String ? (String) old : ((lV) old).d();
  }

  @Override
  public void clear() {
    values.clear();
    modCount++;
  }

  @Override
  public ByteData a(int index) {
    Object value = values.get(index);
    if (value instanceof ByteData) {
      return (ByteData) value;
    }
    ByteData bytes = value instanceof String ? lV.a((String) value) : new ByteData(((lV) value).bytes);
    // Later calls return this same ByteData without converting again.
    values.set(index, bytes);
    return bytes;
  }

  @Override
  public void a(lV value) {
    values.add(value);
    modCount++;
  }

  @Override
  public void add(lV value) {
    a(value);
  }

  @Override
  public ByteData getByteString(int index) {
    return a(index);
  }
}
