/*
 * Parses a Schedule message by handing the stream to Schedule's parsing constructor.
 */
package unnamed;

final class SegmentParser extends AbstractParser {
  @Override
  public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
    return new Schedule(input, extensionRegistry);
  }
}
