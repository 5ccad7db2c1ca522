/*
 * Builds each ItemListMessage by running its parsing constructor over the given input.
 */
package unnamed;

final class ItemListMessageParser extends lU {
    @Override
    public final Object a(
            lX input,
            ma extensionRegistry) {
        return new ItemListMessage(
                input, extensionRegistry);
    }
}
