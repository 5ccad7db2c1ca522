/*
 * A write error that carries only a message, passed up to WriteException.
 */
package unnamed;

/**
 * Readable name of {@link lZ}.
 */
public class ProtoOutputException extends WriteException {
  public ProtoOutputException(String message) {
    super(message);
  }
}
