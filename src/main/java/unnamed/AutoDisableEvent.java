/*
 * Reports AutoDisable under ServerOfferNotifications and SetDefaultEnabledState: logEvent sends it
 * to Analytics with value 0, and createEvent returns the same three strings as EventData.
 */
package unnamed;

/** Sends auto disable analytics events. */
public final class AutoDisableEvent
    implements ClickEvent
{

    public AutoDisableEvent(DefaultEnabledStateEvents events)
    {
    }

    @Override
    public final void logEvent()
    {
        Analytics.logEvent("ServerOfferNotifications", "SetDefaultEnabledState", "AutoDisable", 0);
    }

    @Override
    public final EventData createEvent()
    {
        return new EventData("ServerOfferNotifications", "SetDefaultEnabledState", "AutoDisable");
    }
}
