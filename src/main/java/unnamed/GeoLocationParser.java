/*
 * Turns a coded input stream into a GeoLocation by handing the stream and the extension registry
 * to GeoLocation's parsing constructor.
 */
package unnamed;

/**
 * Parses GeoLocation messages through the parsing constructor of GeoLocation.
 */
final class GeoLocationParser extends AbstractParser<GeoLocation> {
  @Override
  public GeoLocation parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    return new GeoLocation(input, extensionRegistry);
  }
}
