/*
 * Parses a Coordinates by running its streaming constructor on the given input and extension
 * registry.
 */
package unnamed;

final class CoordinatesParser extends lU {
    CoordinatesParser() {
    }

    @Override
    public final Object a(lX input, ma extensionRegistry) throws me {
        return new Coordinates(input, extensionRegistry);
    }
}
