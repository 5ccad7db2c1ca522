/*
 * Supplies Profile.PARSER: each a call builds a new Profile by parsing the given stream.
 */
package unnamed;

final class ProfileParser extends AbstractParser {

    @Override
    public final Object a(final CodedInputStream codedInputStream,
            final ExtensionRegistryLite extensionRegistry) {
        return new Profile(codedInputStream, extensionRegistry);
    }
}
