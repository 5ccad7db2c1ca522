/*
 * Parses an OfferFilter by handing the stream to its parsing constructor.
 */
package unnamed;

final class OfferFilterParser extends lU {
    @Override
    public final Object a(lX input, ma extensions) {
        return new OfferFilter(input, extensions);
    }
}
