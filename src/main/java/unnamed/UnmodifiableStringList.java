/*
 * Adds no behaviour of its own; the constructor just passes the list up.
 */
package unnamed;

/**
 * Readable name of the unmodifiable lazy string list {@link mr}.
 */
public class UnmodifiableStringList extends mr {
  public UnmodifiableStringList(mg list) {
    super(list);
  }
}
