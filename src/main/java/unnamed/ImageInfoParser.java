/*
 * Creates an ImageInfo from the stream through its parsing constructor and returns it as Object.
 */
package unnamed;

final class ImageInfoParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream x, ExtensionRegistry registry) { return new ImageInfo(x, registry); }
}
