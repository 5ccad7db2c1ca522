/*
 * Supplies Token.PARSER; each parsePartialFrom call runs Token's stream-reading constructor.
 */
package unnamed;

final class TokenParser extends AbstractParser {
    TokenParser() {
    }

    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        return new Token(input, extensionRegistry);
    }
}
