/*
 * Each call returns a new SuggestRequest made by its parsing constructor from the reader.
 */
package unnamed;

/**
 * Builds a SuggestRequest by parsing directly from the input.
 */
final class SuggestRequestParser extends lU {
    @Override
    public final Object a(lX input, ma registry) {
        return new SuggestRequest(input, registry);
    }
}
