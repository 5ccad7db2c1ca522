/*
 * Abstract base for the messages here; its byte constructor passes the argument straight to the
 * superclass constructor.
 */
package unnamed;

/**
 * Readable name of the message base {@link mb}.
 */
public abstract class GeneratedMessage extends mb {
  protected GeneratedMessage() {
  }

  protected GeneratedMessage(byte unused) {
    super(unused);
  }
}
