/*
 * Supplies Dimensions.PARSER: each a call builds a new Dimensions by parsing the given stream.
 */
package unnamed;

final class DimensionsParser extends AbstractParser {

    @Override
    public final Object a(final CodedInputStream codedInputStream,
            final ExtensionRegistryLite extensionRegistry) {
        return new Dimensions(codedInputStream, extensionRegistry);
    }
}
