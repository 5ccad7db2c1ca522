/*
 * A parse error built from a text message; setUnfinishedMessage passes the message to the
 * inherited a and casts what it returns back to ParseException, so that call must return one.
 */
package unnamed;

/**
 * Readable name of the parse error {@link me}.
 */
public class ParseException extends InvalidProtocolBufferException {
  public ParseException(String message) {
    super(message);
  }

  @Override
  public ParseException setUnfinishedMessage(MessageLite message) {
    return (ParseException) a(message);
  }
}
