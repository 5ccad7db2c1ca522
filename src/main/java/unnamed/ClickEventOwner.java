/*
 * Holds one event object per click kind as final fields, created with each owner. The plain ones
 * are LoggedEvent with category "Clicks" and a fixed action, while the two clear events have their
 * own classes and receive this owner.
 */
package unnamed;

/** Clicks on menu items and list actions, logged under "Clicks". */
public final class ClickEventOwner
{
    /**
     * Receives the owner mid-construction, when the fields declared below are still null.
     */
    public final ClearStarredClickEvent clearEvent = new ClearStarredClickEvent(this);
    public final LoggedEvent shareEvent = new LoggedEvent("Clicks", "ShareStarredClick");
    public final ClearShoppingListClickEvent clearTracker = new ClearShoppingListClickEvent(this);
    public final LoggedEvent shareTracker = new LoggedEvent("Clicks", "ShareShoppingListClick");
    public final LoggedEvent historyTracker = new LoggedEvent("Clicks", "ClearHistoryClick");
    public final LoggedEvent deleteSelected = new LoggedEvent("Clicks", "DeleteSelectedOffersClick");
    public final LoggedEvent deleteAll = new LoggedEvent("Clicks", "DeleteAllOffersClick");
    public final LoggedEvent featuredItemTracker = new LoggedEvent("Clicks", "FeaturedItemClick");
    public final LoggedEvent featuredListTracker = new LoggedEvent("Clicks", "FeaturedListClick");
    public final LoggedEvent videoTracker = new LoggedEvent("Clicks", "VideoClick");
}
