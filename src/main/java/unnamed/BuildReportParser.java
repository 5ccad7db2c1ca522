/*
 * Builds each BuildReport by passing the stream and registry to its parsing constructor.
 */
package unnamed;

final class BuildReportParser extends lU {
    @Override
    public final Object a(lX input, ma extensionRegistry) {
        return new BuildReport(input, extensionRegistry);
    }
}
