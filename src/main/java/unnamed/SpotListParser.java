/*
 * Hands the stream and extension registry straight to SpotList's parsing constructor, so each call
 * yields a new message.
 */
package unnamed;

/**
 * Parses SpotList messages through the parsing constructor of SpotList.
 */
final class SpotListParser extends AbstractParser<SpotList> {
  @Override
  public SpotList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    return new SpotList(input, extensionRegistry);
  }
}
