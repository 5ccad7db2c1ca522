package unnamed;

/**
 * Not instantiable.
 */
public final class NoInstances {
  /**
   * The private constructor blocks instantiation from outside the class.
   */
  private NoInstances() {}
}
