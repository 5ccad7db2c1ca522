/*
 * Holds the two voucher screen events, both in the Vouchers category, ready for callers to log.
 */
package unnamed;

/** Voucher screens shown, labelled by the caller. */
public final class ScreenTracker
{
    public final LoggedEvent teaser = new LoggedEvent("Vouchers", "TeaserShown");
    public final LoggedEvent subscription = new LoggedEvent("Vouchers", "SubscriptionShown");
}
