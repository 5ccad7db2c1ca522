/*
 * Builds a Track from a stream by calling Track's parsing constructor.
 */
package unnamed;

final class TrackParser extends AbstractParser<Track> {
    @Override
    public Track parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new Track(input, extensionRegistry);
    }
}
