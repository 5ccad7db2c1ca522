/*
 * Adds nothing to mc beyond a protected constructor for subclasses.
 */
package unnamed;

/**
 * Readable name of the builder base {@link mc}.
 */
public abstract class AbstractBuilder extends mc {
  protected AbstractBuilder() {
  }
}
