/*
 * Holds one event per canceled sign-in dialog, each built with the instance and exposed as a final
 * field. Each logs DialogCanceled under SignIn with its own label: NearbyOffers, OfferDetails,
 * VoucherPurchase or VouchersSubscription.
 */
package unnamed;

/** Sends dialog canceled analytics events. */
public final class DialogCanceledEvents {

    public final NearbyOffersDialogCanceledEvent nearbyOffersDialogCanceled =
            new NearbyOffersDialogCanceledEvent(this);

    public final OfferDetailsDialogCanceledEvent offerDetailsDialogCanceled =
            new OfferDetailsDialogCanceledEvent(this);

    public final VoucherPurchaseDialogCanceledEvent voucherPurchaseDialogCanceled =
            new VoucherPurchaseDialogCanceledEvent(this);

    public final VouchersSubscriptionDialogCanceledEvent vouchersSubscriptionDialogCanceled =
            new VouchersSubscriptionDialogCanceledEvent(this);

    public DialogCanceledEvents(SignInEvents events) {
    }
}
