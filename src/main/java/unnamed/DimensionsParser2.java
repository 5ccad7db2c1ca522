/*
 * Parses each Dimensions2 by calling its parsing constructor with the given arguments.
 */
package unnamed;

final class DimensionsParser2 extends lU {
    @Override
    public final Object a(lX codedInputStream, ma extensionRegistry) {
        return new Dimensions2(codedInputStream, extensionRegistry);
    }
}
