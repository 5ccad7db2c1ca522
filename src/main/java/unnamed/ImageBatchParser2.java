/*
 * Hands the stream to ImageBatch2's parsing constructor, which reads the whole batch.
 */
package unnamed;

final class ImageBatchParser2 extends AbstractParser
{
    @Override
    public final Object parse(CodedInputStream input, ExtensionRegistry extension)
    {
        return new ImageBatch2(input, extension);
    }
}
