/*
 * A DeserializationException subclass whose setUnfinishedMessage returns its own type.
 */
package unnamed;

/**
 * A name of the parse error {@link me} that the app catches.
 */
public class OfferParseException extends DeserializationException {
  public OfferParseException(String message) {
    super(message);
  }

  @Override
  public OfferParseException setUnfinishedMessage(MessageLite message) {
    // The cast holds only if a returns an OfferParseException.
    return (OfferParseException) a(message);
  }
}
