/*
 * Builds each StringMessage by running its parsing constructor over the given input.
 */
package unnamed;

final class StringMessageParser extends lU {
    @Override
    public final Object a(
            lX input,
            ma extensionRegistry) {
        return new StringMessage(
                input, extensionRegistry);
    }
}
