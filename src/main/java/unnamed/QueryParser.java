/*
 * Supplies Query.PARSER; each parsePartialFrom call runs Query's stream-reading constructor.
 */
package unnamed;

final class QueryParser extends AbstractParser {
    QueryParser() {
    }

    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        return new Query(input, extensionRegistry);
    }
}
