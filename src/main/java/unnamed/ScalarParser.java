/*
 * Each a call parses the stream into a new NestedListMessage using the given extension registry.
 */
package unnamed;

final class ScalarParser extends AbstractParser {

    @Override
    public final Object a(final CodedInputStream codedInputStream,
            final ExtensionRegistryLite extensionRegistry) {
        return new NestedListMessage(codedInputStream, extensionRegistry);
    }
}
