/*
 * Parser that answers each parse call by building an Options message straight from the input
 * stream.
 */
package unnamed;

final class ListMessageParser extends AbstractParser {
    ListMessageParser() {
    }

    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        return new Options(input, extensionRegistry);
    }
}
