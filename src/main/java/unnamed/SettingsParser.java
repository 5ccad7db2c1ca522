/*
 * Decodes a Settings message by running its stream constructor on the given input.
 */
package unnamed;

final class SettingsParser
        extends AbstractParser {
    @Override
    public Object parsePartialFrom(
            CodedInputStream input2,
            ExtensionRegistry extensionRegistry) {
        return new Settings(input2, extensionRegistry);
    }
}
