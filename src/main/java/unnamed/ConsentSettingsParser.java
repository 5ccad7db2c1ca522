/*
 * Builds a ConsentSettings by running its stream constructor on the input.
 */
package unnamed;

final class ConsentSettingsParser extends AbstractParser {
    @Override
    public final Object a(CodedInputStream x, ExtensionRegistry registry) {
        return new ConsentSettings(x, registry);
    }
}
