/*
 * Builds each TextRecord by passing the stream and registry to its parsing constructor.
 */
package unnamed;

final class TextRecordParser extends lU {
    @Override
    public final Object a(lX input, ma extensionRegistry) {
        return new TextRecord(input, extensionRegistry);
    }
}
