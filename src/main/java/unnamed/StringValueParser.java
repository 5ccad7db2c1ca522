/*
 * Hands the stream to StringValue's parsing constructor, which reads the whole message.
 */
package unnamed;

final class StringValueParser extends AbstractParser
{
    @Override
    public final Object parse(CodedInputStream input, ExtensionRegistry extension)
    {
        return new StringValue(input, extension);
    }
}
