package unnamed;

/**
 * Creates DisplayName messages from a stream.
 */
final class DisplayNameParser extends AbstractParser {
    @Override
    public final Object a(CodedInputStream x, ExtensionRegistry registry) {
        return new DisplayName(x, registry);
    }
}
