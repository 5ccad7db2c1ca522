/*
 * Reports AutoEnable under ServerOfferNotifications and SetDefaultEnabledState: logEvent sends it
 * to Analytics with value 0, and createEvent returns the same three strings as EventData.
 */
package unnamed;

/** Sends auto enable analytics events. */
public final class AutoEnableEvent
    implements ClickEvent
{

    public AutoEnableEvent(DefaultEnabledStateEvents events)
    {
    }

    @Override
    public final void logEvent()
    {
        Analytics.logEvent("ServerOfferNotifications", "SetDefaultEnabledState", "AutoEnable", 0);
    }

    @Override
    public final EventData createEvent()
    {
        return new EventData("ServerOfferNotifications", "SetDefaultEnabledState", "AutoEnable");
    }
}
