/*
 * Reports a canceled nearby offers dialog: logEvent passes SignIn, DialogCanceled and NearbyOffers
 * with value 0 to Analytics, and createEvent returns the same strings as EventData.
 */
package unnamed;

/** Sends NearbyOffersDialogCanceled analytics events. */
public final class NearbyOffersDialogCanceledEvent
    implements ClickEvent
{

    public NearbyOffersDialogCanceledEvent(DialogCanceledEvents events)
    {
    }

    @Override
    public final void logEvent()
    {
        Analytics.logEvent("SignIn", "DialogCanceled", "NearbyOffers", 0);
    }

    @Override
    public final EventData createEvent()
    {
        return new EventData("SignIn", "DialogCanceled", "NearbyOffers");
    }
}
