/*
 * An output error that carries only a message, passed up to ProtoOutputException.
 */
package unnamed;

/**
 * Readable name of {@link lZ}.
 */
public class SerializationException extends ProtoOutputException {
  public SerializationException(String message) {
    super(message);
  }
}
