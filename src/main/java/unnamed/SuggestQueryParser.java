/*
 * Each call builds a new SuggestQuery by running its parsing constructor on the reader.
 */
package unnamed;

/**
 * Builds a SuggestQuery by parsing directly from the input.
 */
final class SuggestQueryParser extends lU {
    @Override
    public final Object a(lX input, ma registry) {
        return new SuggestQuery(input, registry);
    }
}
