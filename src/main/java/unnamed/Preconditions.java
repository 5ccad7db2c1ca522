/*
 * A holder of static argument checks that can't be instantiated; checkNotNull passes straight
 * through to Checks.checkNotNull.
 */
package unnamed;

/**
 * Checks of arguments and state that throw where a bad value is passed in.
 */
public final class Preconditions {
  private Preconditions() {
  }

  /** Returns {@code reference}, or throws {@link NullPointerException} if it is null. */
  public static <T> T checkNotNull(T reference) {
    return Checks.checkNotNull(reference);
  }
}
