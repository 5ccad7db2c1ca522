/*
 * Parses PagedItems by handing the stream and extension registry straight to its constructor; the
 * parser keeps no state of its own.
 */
package unnamed;

/**
 * Parses PagedItems messages through the parsing constructor of PagedItems.
 */
final class PagedItemsParser extends AbstractParser<PagedItems> {
  @Override
  public PagedItems parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    return new PagedItems(input, extensionRegistry);
  }
}
