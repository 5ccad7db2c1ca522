/*
 * Hands the stream to KeyValue's parsing constructor and returns the pair it reads.
 */
package unnamed;

final class KeyValueParser extends AbstractParser
{
    @Override
    public final Object parse(CodedInputStream input, ExtensionRegistry extension)
    {
        return new KeyValue(input, extension);
    }
}
