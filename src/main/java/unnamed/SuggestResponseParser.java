/*
 * Each call returns a new SuggestResponse made by its parsing constructor from the reader.
 */
package unnamed;

/**
 * Builds a SuggestResponse by parsing directly from the input.
 */
final class SuggestResponseParser extends lU {
    @Override
    public final Object a(lX input, ma registry) {
        return new SuggestResponse(input, registry);
    }
}
