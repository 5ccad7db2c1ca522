/*
 * Re-exposes the inherited static a as EMPTY, typed as LazyStringList, and passes both
 * constructors straight to the parent.
 */
package unnamed;

/**
 * Readable name of the lazy string list {@link mf}.
 */
public class LazyStringArrayList extends mf {
  public static final LazyStringList EMPTY = a;

  public LazyStringArrayList() {
  }

  public LazyStringArrayList(mg other) {
    super(other);
  }
}
