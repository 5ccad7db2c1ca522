/*
 * Lets Spacing.PARSER build messages by handing the stream to Spacing's parsing constructor.
 */
package unnamed;

/**
 * Parses Spacing messages through the parsing constructor of Spacing.
 */
final class SpacingParser extends AbstractParser<Spacing> {
  @Override
  public Spacing parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    return new Spacing(input, extensionRegistry);
  }
}
