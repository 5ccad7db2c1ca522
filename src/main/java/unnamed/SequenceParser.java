/*
 * Parses a Sequence by handing the stream and registry to Sequence's parsing constructor.
 */
package unnamed;

final class SequenceParser extends AbstractParser {
  @Override
  public final Object parsePartialFrom(
      CodedInputStream input,
      ExtensionRegistry extensionRegistry) {
    return new Sequence(input, extensionRegistry);
  }
}
