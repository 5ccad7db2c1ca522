/*
 * Parser that builds a CardRecord by handing the stream and registry to its constructor.
 */
package unnamed;

final class RecordParserFactory extends AbstractParser {
    RecordParserFactory() {}

    @Override
    public final Object a(CodedInputStream x, ExtensionRegistry extensionRegistry) {
        return new CardRecord(x, extensionRegistry);
    }
}
