/*
 * Parser that turns the input stream into an EmptyMessage2 through its stream constructor.
 */
package unnamed;

final class EmptyMessageParser2 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        return new EmptyMessage2(input, extensionRegistry);
    }
}
