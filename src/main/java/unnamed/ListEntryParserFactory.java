/*
 * Builds each ListEntry by handing the stream and extension registry straight to ListEntry's
 * parsing constructor.
 */
package unnamed;

/**
 * Parses ListEntry messages through the parsing constructor of ListEntry.
 */
final class ListEntryParserFactory extends AbstractParser<ListEntry> {
  @Override
  public ListEntry parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    return new ListEntry(input, extensionRegistry);
  }
}
