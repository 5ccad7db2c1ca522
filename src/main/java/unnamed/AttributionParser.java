/*
 * Each parse call builds a new Attribution whose constructor reads the stream; parse errors
 * surface from that constructor.
 */
package unnamed;

/**
 * Parses Attribution messages through the parsing constructor of Attribution.
 */
final class AttributionParser extends AbstractParser<Attribution> {
  @Override
  public Attribution parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    return new Attribution(input, extensionRegistry);
  }
}
