/*
 * Reports a viewed notification: logEvent passes ServerOfferNotifications and NotificationViewed
 * with a null third argument and value 0 to Analytics, and createEvent returns that triple as
 * EventData.
 */
package unnamed;

/** Sends notification viewed analytics events. */
public final class NotificationViewedEvent
    implements ClickEvent
{

    public NotificationViewedEvent(ServerOfferNotifications notifications)
    {
    }

    @Override
    public final void logEvent()
    {
        Analytics.logEvent("ServerOfferNotifications", "NotificationViewed", null, 0);
    }

    @Override
    public final EventData createEvent()
    {
        return new EventData("ServerOfferNotifications", "NotificationViewed", null);
    }
}
