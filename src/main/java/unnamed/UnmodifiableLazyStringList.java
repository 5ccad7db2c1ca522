/*
 * Adds no behaviour; the constructor only passes the list to its superclass.
 */
package unnamed;

/**
 * Readable name of the unmodifiable lazy string list {@link mr}.
 */
public class UnmodifiableLazyStringList extends mr {
  public UnmodifiableLazyStringList(mg list) {
    super(list);
  }
}
