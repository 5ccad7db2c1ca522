/*
 * Parses a Tally by handing the stream and registry to Tally's parsing constructor.
 */
package unnamed;

final class TallyParser extends AbstractParser {
  @Override
  public final Object parsePartialFrom(
      CodedInputStream input,
      ExtensionRegistry extensionRegistry) {
    return new Tally(input, extensionRegistry);
  }
}
