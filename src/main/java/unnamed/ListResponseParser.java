/*
 * Parses a ListResponse by running its stream-reading constructor over the supplied input bytes.
 */
package unnamed;

final class ListResponseParser
        extends Parser {
    @Override
    public final java.lang.Object parsePartialFrom(ByteInput input,
            ExtensionRegistryLite extensionRegistry) {
        return new ListResponse(input, extensionRegistry);
    }
}
