/*
 * Builds each EmptyMessage by running its parsing constructor over the given input.
 */
package unnamed;

final class EmptyMessageParser extends lU {
    @Override
    public final Object a(
            lX input,
            ma extensionRegistry) {
        return new EmptyMessage(
                input, extensionRegistry);
    }
}
