/*
 * Hands the stream to ImageResponse's parsing constructor, which reads the whole response.
 */
package unnamed;

final class ImageResponseParser extends AbstractParser
{
    @Override
    public final Object parse(CodedInputStream input, ExtensionRegistry extension)
    {
        return new ImageResponse(input, extension);
    }
}
