/*
 * Builds a Review by passing the input and registry to its parsing constructor.
 */
package unnamed;

final class ReviewParser extends lU {
    @Override
    public final Object a(final lX codedInputStream, final ma extensionRegistry) throws me {
        return new Review(codedInputStream, extensionRegistry);
    }
}
