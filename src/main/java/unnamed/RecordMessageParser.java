/*
 * Builds each RecordMessage by running its parsing constructor over the given input.
 */
package unnamed;

final class RecordMessageParser extends lU {
    @Override
    public final Object a(
            lX input,
            ma extensionRegistry) {
        return new RecordMessage(
                input, extensionRegistry);
    }
}
