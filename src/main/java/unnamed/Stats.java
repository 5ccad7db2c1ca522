/*
 * Builds one fixed set of logged events when the class loads, each a LoggedEvent made from two
 * fixed strings and held by static singleton holders.
 */
package unnamed;

/** Offer details clicks and offer saves of the offer details screen. */
public final class Stats
{
    /**
     * Events are reached through these fields, for example Stats.offers.save.success; the private
     * constructor keeps Stats itself from being made.
     */
    public static final OfferDetails offerDetails = new OfferDetails();
    public static final Offers offers = new Offers();

    private Stats() {}

    public static final class OfferDetails
    {
        public final LoggedEvent redeemClicked = new LoggedEvent("OfferDetails", "RedeemClick");
        public final LoggedEvent saveClicked = new LoggedEvent("OfferDetails", "SaveClick");
    }

    public static final class Offers
    {
        public final Save save = new Save();
    }

    public static final class Save
    {
        public final LoggedEvent success = new LoggedEvent("Offers", "SaveOfferSucceeded");
        public final LoggedEvent authError = new LoggedEvent("Offers", "SaveOfferAuthError");
    }
}
