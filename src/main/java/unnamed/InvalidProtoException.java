/*
 * The override casts what a returns back to this class, so a chained call keeps the narrower type.
 */
package unnamed;

/**
 * A name of the parse error {@link me} that the app catches.
 */
public class InvalidProtoException extends ParseException {
  public InvalidProtoException(String message) {
    super(message);
  }

  @Override
  public InvalidProtoException setUnfinishedMessage(MessageLite message) {
    return (InvalidProtoException) a(message);
  }
}
