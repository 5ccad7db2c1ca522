/*
 * Parses each RecordList by calling its parsing constructor with the given arguments.
 */
package unnamed;

final class RecordListParser extends lU {
    @Override
    public final Object a(lX codedInputStream, ma extensionRegistry) {
        return new RecordList(codedInputStream, extensionRegistry);
    }
}
