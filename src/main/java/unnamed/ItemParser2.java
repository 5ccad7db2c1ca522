/*
 * Serves as Item.PARSER, handing the stream straight to Item's parsing constructor.
 */
package unnamed;

final class ItemParser2 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream x, ExtensionRegistry extensionRegistry) {
        return new Item(x, extensionRegistry);
    }
}
