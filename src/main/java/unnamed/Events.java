/*
 * Groups location, search-source, result-list and spot events on one Events instance, and splits
 * location choice into current position and city.
 */
package unnamed;

/** Location choice, searches started from links and intents, result reloads and spot offers. */
public final class Events
{
    public final LoggedEvent openLocationSelector = new LoggedEvent("Location", "OpenSelector");
    public final SelectLocation selectLocation = new SelectLocation();
    /**
     * LinkSearch and IntentSearch share the Searches category, and the action tells where the
     * search started.
     */
    public final InputTracker linkSearch = new InputTracker("Searches", "LinkSearch");
    public final InputTracker intentSearch = new InputTracker("Searches", "IntentSearch");
    public final InputTracker reload = new InputTracker("SearchResults", "Reload");
    public final InputTracker sort = new InputTracker("SearchResults", "Sort");
    public final Spots spots = new Spots();

    public static final class SelectLocation
    {
        public final LoggedEvent current = new LoggedEvent("Location", "SelectCurrent");
        public final LoggedEvent city = new LoggedEvent("Location", "SelectCity");
    }

    /**
     * Spot offer saves log success and failure as separate actions under the Spots category.
     */
    public static final class Spots
    {
        public final LoggedEvent offerSaved = new LoggedEvent("Spots", "OfferSaved");
        public final LoggedEvent offerSaveFailed = new LoggedEvent("Spots", "OfferSaveFailed");
    }
}
