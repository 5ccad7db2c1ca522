/*
 * Builds a Release from a stream by calling Release's parsing constructor.
 */
package unnamed;

final class ReleaseParser extends AbstractParser<Release> {
    @Override
    public Release parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new Release(input, extensionRegistry);
    }
}
