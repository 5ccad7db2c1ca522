/*
 * Keeps the unfinished-message setter chainable under this class by casting the inherited result
 * back to DeserializationException.
 */
package unnamed;

/**
 * A name of the parse error {@link me} that the app catches.
 */
public class DeserializationException extends InvalidProtoException {
  public DeserializationException(String message) {
    super(message);
  }

  @Override
  public DeserializationException setUnfinishedMessage(MessageLite message) {
    return (DeserializationException) a(message);
  }
}
