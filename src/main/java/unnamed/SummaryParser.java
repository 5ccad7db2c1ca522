/*
 * Parser stored as Summary.PARSER; each call decodes one Summary through its stream constructor.
 */
package unnamed;

final class SummaryParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(
            CodedInputStream codedInputStream,
            ExtensionRegistry extensionRegistry) {
        return new Summary(codedInputStream, extensionRegistry);
    }
}
