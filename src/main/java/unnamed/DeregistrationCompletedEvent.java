/*
 * Reports a finished deregistration: logEvent passes ServerOfferNotifications and
 * DeregistrationCompleted with a null third argument and value 0 to Analytics, and createEvent
 * returns that triple as EventData.
 */
package unnamed;

/** Sends deregistration completed analytics events. */
public final class DeregistrationCompletedEvent
    implements ClickEvent
{

    public DeregistrationCompletedEvent(ServerOfferNotifications notifications)
    {
    }

    @Override
    public final void logEvent()
    {
        Analytics.logEvent("ServerOfferNotifications", "DeregistrationCompleted", null, 0);
    }

    @Override
    public final EventData createEvent()
    {
        return new EventData("ServerOfferNotifications", "DeregistrationCompleted", null);
    }
}
