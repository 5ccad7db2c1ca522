/*
 * Holds one RequestMetric for each kind of server request, each named for the action its events
 * are logged under. The fields are final and created with each Requests object, so every instance
 * has its own metrics, which carry only their names.
 */
package unnamed;

/** Request metrics of the search, list, offer and location services. */
public final class Requests
{
    public final RequestMetric featuredOffers = new RequestMetric("FeaturedOffers");
    public final RequestMetric intentDetails = new RequestMetric("IntentDetails");
    public final RequestMetric nearbyOffers = new RequestMetric("NearbyOffers");
    public final RequestMetric saveOffer = new RequestMetric("SaveOffer");
    public final RequestMetric syncOffers = new RequestMetric("SyncOffers");
    public final RequestMetric locationSuggest = new RequestMetric("LocationSuggest");
    public final RequestMetric shoppingList = new RequestMetric("ShoppingList");
    public final RequestMetric plusOne = new RequestMetric("PlusOne");
    public final RequestMetric featuredLists = new RequestMetric("FeaturedLists");
}
