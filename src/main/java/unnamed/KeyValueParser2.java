/*
 * Parses a KeyValue2 by running its streaming constructor on the given input and extension
 * registry.
 */
package unnamed;

final class KeyValueParser2 extends lU {
    KeyValueParser2() {
    }

    @Override
    public final Object a(lX input, ma extensionRegistry) throws me {
        return new KeyValue2(input, extensionRegistry);
    }
}
