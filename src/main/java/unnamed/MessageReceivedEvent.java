/*
 * Reports a received message: logEvent passes ServerOfferNotifications and MessageReceived with a
 * null third argument and value 0 to Analytics, and createEvent returns that triple as EventData.
 */
package unnamed;

/** Sends message received analytics events. */
public final class MessageReceivedEvent
    implements ClickEvent
{

    public MessageReceivedEvent(ServerOfferNotifications notifications)
    {
    }

    @Override
    public final void logEvent()
    {
        Analytics.logEvent("ServerOfferNotifications", "MessageReceived", null, 0);
    }

    @Override
    public final EventData createEvent()
    {
        return new EventData("ServerOfferNotifications", "MessageReceived", null);
    }
}
