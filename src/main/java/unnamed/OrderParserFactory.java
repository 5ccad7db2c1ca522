/*
 * Parser that builds a SessionConfig by handing the stream and registry to its constructor.
 */
package unnamed;

final class OrderParserFactory extends AbstractParser {
    OrderParserFactory() {}

    @Override
    public final Object a(CodedInputStream x, ExtensionRegistry extensionRegistry) {
        return new SessionConfig(x, extensionRegistry);
    }
}
