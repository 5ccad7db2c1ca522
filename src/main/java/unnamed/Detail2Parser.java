/*
 * Creates each Detail2 with its stream constructor, which throws on a parse error with the partial
 * message attached.
 */
package unnamed;

/**
 * Parses Detail2 messages through the parsing constructor of Detail2.
 */
final class Detail2Parser extends AbstractParser<Detail2> {
  @Override
  public Detail2 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    return new Detail2(input, extensionRegistry);
  }
}
