/*
 * Parser that reads a FlagsMessage through its stream constructor;
 * FlagsMessageBuilder.mergeFromStream uses it.
 */
package unnamed;

final class FlagsMessageParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        return new FlagsMessage(input, extensionRegistry);
    }
}
