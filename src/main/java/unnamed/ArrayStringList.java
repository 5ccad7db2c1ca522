/*
 * Exposes mf's static a as EMPTY; both constructors only delegate to mf.
 */
package unnamed;

/**
 * Readable name of the lazy string list {@link mf}.
 */
public class ArrayStringList extends mf {
  public static final LazyStringList EMPTY = a;

  public ArrayStringList() {
  }

  public ArrayStringList(mg other) {
    super(other);
  }
}
