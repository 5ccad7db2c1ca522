/*
 * Each call returns a new SuggestionGroup made by its parsing constructor from the reader.
 */
package unnamed;

/**
 * Builds a SuggestionGroup by parsing directly from the input.
 */
final class SuggestionGroupParser extends lU {
    @Override
    public final Object a(lX input, ma registry) {
        return new SuggestionGroup(input, registry);
    }
}
