/*
 * Parser that creates a Notification with its parsing constructor.
 */
package unnamed;

/**
 * Builds a Notification by parsing directly from the input.
 */
final class NotificationParser extends lU {
    @Override
    public final Object a(lX input, ma registry) {
        return new Notification(input, registry);
    }
}
