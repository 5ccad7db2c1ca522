/*
 * Groups event objects by screen, each built from fixed name strings. Every instance creates its
 * own set, and the nested classes hold those for nearby offers and their retry button, purchase
 * timeouts and subscription updates.
 */
package unnamed;

/** Nearby offer, offer details, purchase and subscription events. */
public final class OfferEvents
{
    /**
     * The three view-mode trackers differ only in the name passed in.
     */
    public final ViewModeTracker viewTracker = new ViewModeTracker("ViewShown");
    public final ViewModeTracker saveTracker = new ViewModeTracker("SaveClicked");
    public final ViewModeTracker detailsTracker = new ViewModeTracker("DetailsOpened");
    public final LoggedEvent saveClicks = new LoggedEvent("OfferDetails", "SaveClick");
    public final LoggedEvent loadClicks = new LoggedEvent("OfferDetails", "LoadClick");

    public static final class Nearby
    {
        /**
         * Nearby's only member is a Retry, whose clicks are logged under NearbyOffers.
         */
        public final Retry retry = new Retry();
    }

    public static final class Retry
    {
        public final LoggedEvent clicks = new LoggedEvent("NearbyOffers", "RetryClick");
    }

    public static final class OfferBuy
    {
        /** Labelled with the key of the offer whose purchase timed out. */
        public final LoggedEvent timeoutTracker = new LoggedEvent("Offers", "PurchaseTimeout");
    }

    public static final class Subscriptions
    {
        public final LoggedEvent updated = new LoggedEvent("Subscriptions", "Updated");
    }
}
