/*
 * Parses a Detail3 message by handing the stream to Detail3's parsing constructor.
 */
package unnamed;

final class DetailParser3 extends AbstractParser {
  @Override
  public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
    return new Detail3(input, extensionRegistry);
  }
}
