/*
 * Builds each ConfigMessage by running its parsing constructor over the given input and registry.
 */
package unnamed;

final class ConfigMessageParser extends lU {
    @Override
    public final Object a(
            lX input,
            ma extensionRegistry) {
        return new ConfigMessage(
                input, extensionRegistry);
    }
}
