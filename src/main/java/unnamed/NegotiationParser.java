/*
 * Plugs the stream-reading constructor into the shared parsing entry point.
 */
package unnamed;

final class NegotiationParser extends AbstractParser {

    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) {
        return new Negotiation(codedInputStream, extensionRegistry);
    }
}
