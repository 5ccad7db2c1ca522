/*
 * Declares no members, and its private constructor blocks instantiation from other classes.
 */
package unnamed;

public final class ProfileConstants {
  private ProfileConstants() {}
}
