/*
 * Creates a TimeRange by running its stream constructor on the given input and extension registry.
 */
package unnamed;

final class TimeRangeParser extends lU {
    TimeRangeParser() {
    }

    @Override
    public final Object a(lX input, ma extensionRegistry) {
        return new TimeRange(input, extensionRegistry);
    }
}
