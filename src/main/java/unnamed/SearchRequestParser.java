package unnamed;

/**
 * Parser that delegates to the streaming constructor. On failure, the unfinished message is
 * attached to the thrown exception.
 */
final class SearchRequestParser extends AbstractParser {
    /**
     * Deserialization: overrides the parsePartialFrom method of the Parser.
     */
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) {
        return new SearchRequest(input, registry);
    }
}
