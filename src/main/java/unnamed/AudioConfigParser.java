/*
 * Builds an AudioConfig by running its stream constructor on the given input and extension
 * registry.
 */
package unnamed;

final class AudioConfigParser extends lU {
    AudioConfigParser() {
    }

    @Override
    public final Object a(lX input, ma extensionRegistry) {
        return new AudioConfig(input, extensionRegistry);
    }
}
