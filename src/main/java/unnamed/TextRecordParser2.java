/*
 * Parses each TextRecord2 by calling its parsing constructor with the given arguments.
 */
package unnamed;

final class TextRecordParser2 extends lU {
    @Override
    public final Object a(lX codedInputStream, ma extensionRegistry) {
        return new TextRecord2(codedInputStream, extensionRegistry);
    }
}
