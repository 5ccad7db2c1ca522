/*
 * Serves as Catalog.PARSER, handing the stream straight to Catalog's parsing constructor.
 */
package unnamed;

final class CatalogParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream x, ExtensionRegistry extensionRegistry) {
        return new Catalog(x, extensionRegistry);
    }
}
