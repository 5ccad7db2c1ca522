package unnamed;

/**
 * Parser for Item3 that delegates everything to the parsing constructor.
 */
final class ItemParser4 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(
            CodedInputStream codedInputStream,
            ExtensionRegistry extensionRegistry) {
        return new Item3(codedInputStream, extensionRegistry);
    }
}
