/*
 * Unchecked parse failure. a(message) turns it into a DeserializeException that carries the partly
 * read message, and the static factories build the truncated-input and malformed-input forms.
 */
package unnamed;

/**
 * A message could not be parsed: the input was truncated or malformed. It is unchecked, so that
 * the callers' catches under each of its names compile around each other's throws; every
 * exception that leaves the runtime is a {@link DeserializeException}, which all those names catch.
 */
public class me extends RuntimeException {
  private Message unfinishedMessage;

  public me(String message) {
    super(message);
  }

  /** Attaches the part of the message read before the error; the result is caught by every name. */
  public me a(MessageLite message) {
    // Reuses this object when it already is a DeserializeException, else wraps it with the same
    // text; the cast to Message fails for other MessageLite types.
    me e = this instanceof DeserializeException ? this : new DeserializeException(getMessage(), this);
    e.unfinishedMessage = (Message) message;
    return e;
  }

  /** The part of the message read before the error, or null. */
  public final Message a() {
    return unfinishedMessage;
  }

  static DeserializeException truncated() {
    return new DeserializeException("While parsing a protocol message, the input ended unexpectedly"
        + " in the middle of a field.", null);
  }

  static DeserializeException malformed(String what) {
    // malformed("is bad") gives the text "Protocol message is bad.".
    return new DeserializeException("Protocol message " + what + ".", null);
  }
}
