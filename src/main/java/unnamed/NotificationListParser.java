/*
 * Parser that hands its arguments straight to NotificationList's parsing constructor.
 */
package unnamed;

/**
 * Builds a NotificationList by parsing directly from the input.
 */
final class NotificationListParser extends lU {
    @Override
    public final Object a(lX input, ma registry) {
        return new NotificationList(input, registry);
    }
}
