/*
 * Adds a constructor taking a message and a cause, and narrows setUnfinishedMessage to return this
 * class.
 */
package unnamed;

/**
 * The parse error as the runtime throws it: the last of its names, so that a catch under any of
 * them takes it.
 */
public final class DeserializeException extends OfferParseException {
  public DeserializeException(String message) {
    super(message);
  }

  DeserializeException(String message, Throwable cause) {
    super(message);
    // A null cause is never passed to initCause, so no cause is recorded for it.
    if (cause != null) {
      initCause(cause);
    }
  }

  @Override
  public DeserializeException setUnfinishedMessage(MessageLite message) {
    return (DeserializeException) a(message);
  }
}
