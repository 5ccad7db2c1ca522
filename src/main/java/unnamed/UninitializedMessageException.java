/*
 * Names the message's simple class in its text; a() turns it into a DeserializeException with the
 * same text and this exception passed along.
 */
package unnamed;

/**
 * A message was built or parsed with required fields missing.
 */
public final class UninitializedMessageException extends RuntimeException {
  public UninitializedMessageException(MessageLite message) {
    super("Message was missing required fields: " + message.getClass().getSimpleName());
  }

  /** The same error as a parse error, for parsers. */
  public final DeserializeException a() {
    return new DeserializeException(getMessage(), this);
  }
}
