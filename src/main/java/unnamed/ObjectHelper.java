/*
 * Static helpers: a null-tolerant equality test and a builder for text such as "Offer{1, null}".
 */
package unnamed;

/**
 * Equality of possibly null values, and a short text form of an object and its values.
 */
public final class ObjectHelper {
  private ObjectHelper() {
  }

  /** True if both are null or {@code a.equals(b)}. */
  public static boolean equal(Object a, Object b) {
    // The identity test covers two nulls; a null a with a non-null b gives false without calling
    // equals.
    return a == b || (a != null && a.equals(b));
  }

  /** Starts the text form "SimpleName{value, value}" of the object. */
  public static ToStringHelper toStringHelper(Object self) {
    // self must not be null, since its class supplies the name.
    return new ToStringHelper(self.getClass().getSimpleName());
  }

  /** Collects the values of {@link #toStringHelper}. */
  public static final class ToStringHelper {
    private final StringBuilder text;
    private boolean first = true;

    ToStringHelper(String name) {
      text = new StringBuilder(name).append('{');
    }

    public ToStringHelper addValue(Object value) {
      // The first flag puts ", " only between values; a null value prints as "null".
      if (!first) {
        text.append(", ");
      }
      first = false;
      text.append(value);
      return this;
    }

    @Override
    public String toString() {
      // Adds the closing brace to a copy, so toString can be called repeatedly and values can
      // still be added afterwards.
      return text.toString() + '}';
    }
  }
}
