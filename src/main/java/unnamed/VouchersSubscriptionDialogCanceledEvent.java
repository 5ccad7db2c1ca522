/*
 * Reports a canceled vouchers subscription dialog: logEvent passes SignIn, DialogCanceled and
 * VouchersSubscription with value 0 to Analytics, and createEvent returns the same three strings
 * as EventData.
 */
package unnamed;

/** Sends VouchersSubscriptionDialogCanceled analytics events. */
public final class VouchersSubscriptionDialogCanceledEvent
    implements ClickEvent
{

    public VouchersSubscriptionDialogCanceledEvent(DialogCanceledEvents events)
    {
    }

    @Override
    public final void logEvent()
    {
        Analytics.logEvent("SignIn", "DialogCanceled", "VouchersSubscription", 0);
    }

    @Override
    public final EventData createEvent()
    {
        return new EventData("SignIn", "DialogCanceled", "VouchersSubscription");
    }
}
