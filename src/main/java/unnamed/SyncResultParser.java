/*
 * Builds each SyncResult by passing the stream and registry to its parsing constructor.
 */
package unnamed;

final class SyncResultParser extends lU {
    @Override
    public final Object a(lX input, ma extensionRegistry) {
        return new SyncResult(input, extensionRegistry);
    }
}
