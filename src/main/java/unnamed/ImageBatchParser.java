/*
 * Creates an ImageBatch from the stream through its parsing constructor and returns it as Object.
 */
package unnamed;

final class ImageBatchParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream x, ExtensionRegistry registry) { return new ImageBatch(x, registry); }
}
