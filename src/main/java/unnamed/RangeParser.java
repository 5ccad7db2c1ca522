/*
 * Builds a Range by passing the input and registry to its parsing constructor.
 */
package unnamed;

final class RangeParser extends lU {
    @Override
    public final Object a(final lX codedInputStream, final ma extensionRegistry) throws me {
        return new Range(codedInputStream, extensionRegistry);
    }
}
