/*
 * Every parse creates a fresh CardEntry, whose constructor consumes the stream and skips all its
 * fields.
 */
package unnamed;

/**
 * Parses CardEntry messages through the parsing constructor of CardEntry.
 */
final class CardEntryParser extends AbstractParser<CardEntry> {
  @Override
  public CardEntry parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    return new CardEntry(input, extensionRegistry);
  }
}
