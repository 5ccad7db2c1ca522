/*
 * Puts readable names on the parent's one-letter methods; both accessors only delegate, and
 * setUnfinishedMessage casts back to this type so calls can be chained.
 */
package unnamed;

/**
 * Readable name of the parse error {@link me}.
 */
public class InvalidProtocolBufferException extends me {
  public InvalidProtocolBufferException(String message) {
    super(message);
  }

  public InvalidProtocolBufferException setUnfinishedMessage(MessageLite message) {
    return (InvalidProtocolBufferException) a(message);
  }

  public final Message getUnfinishedMessage() {
    return a();
  }
}
