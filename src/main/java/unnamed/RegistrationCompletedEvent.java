/*
 * Reports a finished registration: logEvent passes ServerOfferNotifications and
 * RegistrationCompleted with a null third argument and value 0 to Analytics, and createEvent
 * returns that triple as EventData.
 */
package unnamed;

/** Sends registration completed analytics events. */
public final class RegistrationCompletedEvent
    implements ClickEvent
{

    public RegistrationCompletedEvent(ServerOfferNotifications notifications)
    {
    }

    @Override
    public final void logEvent()
    {
        Analytics.logEvent("ServerOfferNotifications", "RegistrationCompleted", null, 0);
    }

    @Override
    public final EventData createEvent()
    {
        return new EventData("ServerOfferNotifications", "RegistrationCompleted", null);
    }
}
