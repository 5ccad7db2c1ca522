/*
 * Parses a ListRequest by running its stream-reading constructor on the given input.
 */
package unnamed;

final class ListRequestParser
        extends Parser {
    @Override
    public final java.lang.Object parsePartialFrom(ByteInput input,
            ExtensionRegistryLite extensionRegistry) {
        return new ListRequest(input, extensionRegistry);
    }
}
