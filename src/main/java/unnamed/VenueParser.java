/*
 * Parses a Venue by running its streaming constructor on the given input and extension registry.
 */
package unnamed;

final class VenueParser extends lU {
    VenueParser() {
    }

    @Override
    public final Object a(lX input, ma extensionRegistry) throws me {
        return new Venue(input, extensionRegistry);
    }
}
