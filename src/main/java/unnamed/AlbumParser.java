/*
 * Builds an Album from a stream by calling Album's parsing constructor.
 */
package unnamed;

final class AlbumParser extends AbstractParser<Album> {
  @Override
  public Album parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return new Album(input, extensionRegistry);
  }
}
