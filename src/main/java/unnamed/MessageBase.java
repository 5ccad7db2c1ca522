/*
 * Abstract builder base that adds nothing to AbstractBuilder except a protected constructor.
 */
package unnamed;

/**
 * Readable name of the builder base {@link mc}.
 */
public abstract class MessageBase extends AbstractBuilder {
  protected MessageBase() {
  }
}
