/*
 * Static precondition checks; each throws an unchecked exception when its condition fails, and
 * otherwise returns quietly or hands the reference back for inline use.
 */
package unnamed;

/**
 * Argument checks that throw at the point where a bad value is passed in.
 */
public final class Checks {
  /**
   * Private, so the class can't be instantiated.
   */
  private Checks() {
  }

  /** Throws {@link IllegalArgumentException} if {@code expression} is false. */
  public static void checkArgument(boolean expression) {
    if (!expression) {
      throw new IllegalArgumentException();
    }
  }

  /** Throws {@link IllegalArgumentException} with the message if {@code expression} is false. */
  public static void checkArgument(boolean expression, Object errorMessage) {
    if (!expression) {
      // String.valueOf turns a null message into the text "null" rather than failing.
      throw new IllegalArgumentException(String.valueOf(errorMessage));
    }
  }

  /** Returns {@code reference}, or throws {@link NullPointerException} if it is null. */
  public static <T> T checkNotNull(T reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    // Returned so a check and an assignment can be one statement, as in this.x = checkNotNull(x).
    return reference;
  }

  /** Returns {@code reference}, or throws {@link NullPointerException} with the message. */
  public static <T> T checkNotNull(T reference, Object errorMessage) {
    if (reference == null) {
      throw new NullPointerException(String.valueOf(errorMessage));
    }
    return reference;
  }
}
