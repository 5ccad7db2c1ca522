/*
 * Parses a Quota message by handing the stream to Quota's parsing constructor.
 */
package unnamed;

final class BarcodeParser extends AbstractParser {
  @Override
  public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
    return new Quota(input, extensionRegistry);
  }
}
