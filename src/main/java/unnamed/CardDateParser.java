/*
 * Each parse builds a new CardDate whose constructor reads the stream and attaches partial results
 * to errors.
 */
package unnamed;

/**
 * Parses CardDate messages through the parsing constructor of CardDate.
 */
final class CardDateParser extends AbstractParser<CardDate> {
  @Override
  public CardDate parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    return new CardDate(input, extensionRegistry);
  }
}
