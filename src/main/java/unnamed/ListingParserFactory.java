/*
 * Decodes a ListingMessage from a coded stream by running its parsing constructor.
 */
package unnamed;

final class ListingParserFactory extends AbstractParser {
  @Override
  public final Object parsePartialFrom(CodedInputStream codedInputStream,
      ExtensionRegistry extensionRegistry) {
    return new ListingMessage(codedInputStream, extensionRegistry);
  }
}
