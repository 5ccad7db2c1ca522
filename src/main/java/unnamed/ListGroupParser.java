/*
 * Parses a ListGroup by running its stream-reading constructor on the input.
 */
package unnamed;

final class ListGroupParser
        extends Parser {
    @Override
    public final java.lang.Object parsePartialFrom(ByteInput input,
            ExtensionRegistryLite extensionRegistry) {
        return new ListGroup(input, extensionRegistry);
    }
}
