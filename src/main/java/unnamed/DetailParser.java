/*
 * Parser stored as Detail.PARSER; each call decodes one Detail through Detail's stream
 * constructor.
 */
package unnamed;

final class DetailParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(
            CodedInputStream codedInputStream,
            ExtensionRegistry extensionRegistry) {
        return new Detail(codedInputStream, extensionRegistry);
    }
}
