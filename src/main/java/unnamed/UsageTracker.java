/*
 * Each event logs itself under category ProductDetails, with its name as the action, no label and
 * a value of 0.
 */
package unnamed;

/** Actions on the product details screen. */
public final class UsageTracker
{
    public enum Event
    {
        SHARE("Share"),
        PLUS_ONE("PlusOne"),
        OFFER_CLICK("OfferClick");

        private final String name;

        Event(String name)
        {
            this.name = name;
        }

        public void record()
        {
            Analytics.logEvent("ProductDetails", name, null, 0);
        }
    }
}
