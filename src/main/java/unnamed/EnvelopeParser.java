/*
 * Creates every Envelope through its stream constructor, which reports parse errors with the
 * partial message attached.
 */
package unnamed;

/**
 * Parses Envelope messages through the parsing constructor of Envelope.
 */
final class EnvelopeParser extends AbstractParser<Envelope> {
  @Override
  public Envelope parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    return new Envelope(input, extensionRegistry);
  }
}
