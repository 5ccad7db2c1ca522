/*
 * Parses a Waypoint by running its streaming constructor on the given input and extension
 * registry.
 */
package unnamed;

final class WaypointParser extends lU {
    WaypointParser() {
    }

    @Override
    public final Object a(lX input, ma extensionRegistry) throws me {
        return new Waypoint(input, extensionRegistry);
    }
}
