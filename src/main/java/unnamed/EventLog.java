/*
 * Keeps its event groups in static fields, so every caller shares one set of LoggedEvent objects,
 * reached as EventLog.offerEvents.saved and the like. The private constructor rules out instances.
 */
package unnamed;

/** Saved offer events: offers opened, redeemed, saved, hidden and deleted, and offer syncs. */
public final class EventLog
{
    public static final SavedOfferEvents offerEvents = new SavedOfferEvents();
    public static final ListEvents listEvents = new ListEvents();
    public static final SyncEvents syncEvents = new SyncEvents();

    private EventLog() {}

    public static final class SavedOfferEvents
    {
        public final LoggedEvent detailsOpened = new LoggedEvent("SavedOffers", "DetailsOpened");
        public final LoggedEvent redemptionOpened = new LoggedEvent("SavedOffers", "RedemptionOpened");
        public final LoggedEvent hidden = new LoggedEvent("SavedOffers", "Hidden");
        public final LoggedEvent redeemed = new LoggedEvent("SavedOffers", "Redeemed");
        public final LoggedEvent saved = new LoggedEvent("SavedOffers", "Saved");
    }

    public static final class ListEvents
    {
        /**
         * Sits in ListEvents but logs under the SavedOffers category.
         */
        public final LoggedEvent offersDeleted = new LoggedEvent("SavedOffers", "Deleted");
        /** Labelled with the key of the group. */
        public final LoggedEvent groupExpanded = new LoggedEvent("NearbyOffers", "GroupExpanded");
    }

    public static final class SyncEvents
    {
        /**
         * Adds one more level of nesting, as in EventLog.syncEvents.savedOffers.fetched.
         */
        public final SavedOffers savedOffers = new SavedOffers();
    }

    public static final class SavedOffers
    {
        public final LoggedEvent fetched = new LoggedEvent("Sync", "SavedOffersFetched");
        /**
         * Logged under the Sync category, told apart from the fetch success only by action.
         */
        public final LoggedEvent authFailed = new LoggedEvent("Sync", "SavedOffersAuthFailed");
    }
}
