/*
 * Checks equality in a way that allows null, by delegating to ObjectHelper.equal; the class has no
 * instances.
 */
package unnamed;

/**
 * Equality of values that may be null.
 */
public final class Equality {
  private Equality() {
  }

  /** True if both are null or {@code a.equals(b)}. */
  public static boolean equal(Object a, Object b) {
    return ObjectHelper.equal(a, b);
  }
}
