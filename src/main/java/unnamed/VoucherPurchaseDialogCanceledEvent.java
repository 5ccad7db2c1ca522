/*
 * Reports a canceled voucher purchase dialog: logEvent passes SignIn, DialogCanceled and
 * VoucherPurchase with value 0 to Analytics, and createEvent returns the same strings as
 * EventData.
 */
package unnamed;

/** Sends VoucherPurchaseDialogCanceled analytics events. */
public final class VoucherPurchaseDialogCanceledEvent
    implements ClickEvent
{

    public VoucherPurchaseDialogCanceledEvent(DialogCanceledEvents events)
    {
    }

    @Override
    public final void logEvent()
    {
        Analytics.logEvent("SignIn", "DialogCanceled", "VoucherPurchase", 0);
    }

    @Override
    public final EventData createEvent()
    {
        return new EventData("SignIn", "DialogCanceled", "VoucherPurchase");
    }
}
