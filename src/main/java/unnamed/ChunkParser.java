/*
 * Parser whose partial parse builds a LocaleRequest from the stream and registry.
 */
package unnamed;

final class ChunkParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        return new LocaleRequest(input, extensionRegistry);
    }
}
