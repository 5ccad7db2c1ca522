/*
 * Reports a canceled offer details dialog: logEvent passes SignIn, DialogCanceled and OfferDetails
 * with value 0 to Analytics, and createEvent returns the same strings as EventData.
 */
package unnamed;

/** Sends OfferDetailsDialogCanceled analytics events. */
public final class OfferDetailsDialogCanceledEvent
    implements ClickEvent
{

    public OfferDetailsDialogCanceledEvent(DialogCanceledEvents events)
    {
    }

    @Override
    public final void logEvent()
    {
        Analytics.logEvent("SignIn", "DialogCanceled", "OfferDetails", 0);
    }

    @Override
    public final EventData createEvent()
    {
        return new EventData("SignIn", "DialogCanceled", "OfferDetails");
    }
}
